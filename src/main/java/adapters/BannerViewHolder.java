/*
 * Holds one banner row's image view; HomeCategoryAdapter assigns bannerImage right after
 * construction.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public ImageView bannerImage;

    public BannerViewHolder(View view) {
        super(view);
    }
}
