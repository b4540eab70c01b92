/*
 * Caches the image, title and parent layout of one game tile; HomeCategoryAdapter assigns all
 * three after construction and may widen the parent layout.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView titleText;
    public ConstraintLayout parentLayout;

    public CategoryViewHolder(View view){
        super(view);
    }
}
