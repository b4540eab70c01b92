/*
 * Supplies one page per entry of an image list. The page count is the list size. Each page is
 * inflated from the pager_row layout into the given container. A page view matches its key object
 * when they are equal. Removing a page takes its RelativeLayout out of the container.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.ItemBinder;
import app.layout.LayoutIds;
import app.layout.ViewIds;
import app.pager.PagerOptions;

import java.util.List;

import o9.d_2;

public final class ImagePagerAdapter extends w2.a_2 {

    /**
     * The size of this list sets the count that c returns, and e reads the entry at each position.
     */
    public final List imageList;
    public final LayoutInflater inflater;


    public ImagePagerAdapter(Context context, List imageList, int imageWidth,
                             int imageHeight, int textColor, int textSize, PagerOptions containerOptions,
                             String textAlign) {
        this.imageList = imageList;
        // This inflater comes from the context's system service and is used by e to build each
        // page.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int c() {
        return imageList.size();
    }

    @Override
    public boolean f(View v, Object obj) {
        d_2.j(v, "view");
        d_2.j(obj, "obj");
        return v.equals(obj);
    }

    @Override
    public Object e(ViewGroup container, int position) {

        View v = inflater.inflate(LayoutIds.pager_row, container, false);
        ImageView imageView = v.findViewById(ViewIds.image_view);
        LinearLayout linearLayout = v.findViewById(ViewIds.linear_layout);
        TextView textView = v.findViewById(ViewIds.text_view);

        ItemBinder.bind(imageList.get(position));
        throw null;
    }

    @Override
    public void a(ViewGroup container, int position, Object obj) {
        d_2.j(container, "container");
        d_2.j(obj, "object");
        // The object must be a RelativeLayout, or the cast throws ClassCastException.
        container.removeView((RelativeLayout) obj);
    }
}
