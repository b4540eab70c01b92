/*
 * Caches a title and an image for one row; both fields stay null until its creator assigns them.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleImageViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public ImageView image;

    public TitleImageViewHolder(View view) {
        super(view);
    }
}
