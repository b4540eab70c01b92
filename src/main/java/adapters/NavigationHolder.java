/*
 * Caches the views of one navigation menu row, including the nested list that
 * NavigationClickListener expands for Usage & Terms.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NavigationHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView titleText;

    public ImageView collapseIcon;

    public ImageView iconImage;

    public ImageView expandIcon;

    public RecyclerView list;

    public NavigationHolder(View view) {
        super(view);
    }
}
