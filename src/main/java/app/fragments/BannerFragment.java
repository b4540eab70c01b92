/*
 * Shows one banner from its banners list as a rounded image, using the one-based "column-count"
 * argument to pick the entry, and attaches a BannerClickListener that reads the same fields back
 * when tapped. banners starts empty, and while it stays empty the inflated layout is returned with
 * no image load and no click handler.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;
import app.callbacks.DrawableRes;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quanonix.games.model.AIOBannersResponse;

import java.util.ArrayList;
import java.util.List;

public class BannerFragment extends Fragment {
    public int columnIndex;
    public Context context;
    public String label;
    public List banners = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
        // One-based: a value of 2 selects banners.get(1), both here and in BannerClickListener.
        this.columnIndex= getArguments().getInt("column-count");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(LayoutIds.lobby_slider_image, viewGroup, false);
        ImageView bannerImage = (ImageView) inflate.findViewById(ViewIds.aio_banner);
        if (this.banners.size() > 0)
        {
            // Each of the four corners is rounded with a 20 px radius, and the placeholder
            // drawable shows until the URL has loaded.
            RequestBuilder transformed = (RequestBuilder) Glide.with(this.context).load(((AIOBannersResponse)(this.banners.get((this.columnIndex - 1)))).getmImageUrl()).transform(new GranularRoundedCorners(20.0f, 20.0f, 20.0f, 20.0f));

            RequestBuilder withDefault = (RequestBuilder) transformed.placeholder(DrawableRes.offer_banner_one);
            withDefault.into(bannerImage);
            bannerImage.setOnClickListener(new BannerClickListener(this));
        }
        return inflate;
    }
}
