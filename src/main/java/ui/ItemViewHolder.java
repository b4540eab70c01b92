/*
 * RecyclerView holder for one row with four text views; the constructor leaves them null for the
 * caller to assign.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public TextView labelView;

    public TextView detailView;

    public TextView timeView;

    public TextView actionView;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
