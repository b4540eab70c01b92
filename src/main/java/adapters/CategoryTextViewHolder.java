/*
 * Caches title, subtitle and image views for one row; the constructor leaves all three null, so
 * its creator must assign them.
 */
package adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryTextViewHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView titleText,subtitleText;
    public AppCompatImageView imageView;

    public CategoryTextViewHolder(View view) {
        super(view);
    }
}
