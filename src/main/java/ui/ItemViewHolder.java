package ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.l_2;

/**
 * Views start null; callers assign them after construction.
 */
public final class ItemViewHolder extends l_2 {

    public TextView labelView;

    public TextView detailView;

    public TextView timeView;

    public TextView actionView;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
