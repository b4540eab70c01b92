/*
 * Caches the child views of one category banner row; CasinoCategoryAdapter.onCreateViewHolder
 * fills them in after construction.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CategoryBannerHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    /**
     * The *All views belong to the tile shown only on row 0; the others serve every row.
     */
    public CircleImageView categoryBgAll;

    public CircleImageView categoryBg;

    public ImageView categoryImage;

    public ConstraintLayout layoutAll;

    public TextView titleText;

    public TextView titleAllText;

    public ImageView allImage;

    public View underlineAll;

    public View underline;

    public CategoryBannerHolder(View view) {
        super(view);
    }
}
