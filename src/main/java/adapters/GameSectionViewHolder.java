/*
 * Holds a row's six text views and one image view for binding code to fill; the constructor sets
 * none of them, so each stays null until assigned elsewhere.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GameSectionViewHolder extends RecyclerView.ViewHolder {
    public TextView descText;
    public TextView priceText;
    public TextView dateText;
    public TextView txnIdText;
    public TextView actionText;
    public ImageView revertText;
    public TextView footertext;
    
    public GameSectionViewHolder(View view) {
        super(view);
    }
}
