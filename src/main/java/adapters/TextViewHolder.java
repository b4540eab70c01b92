/*
 * Caches five text views of one RecyclerView row; the constructor leaves them null, so the code
 * that creates the holder assigns them.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView valueView;
    public TextView detailView;
    public TextView actionView;

    public TextViewHolder(View itemView) {
        super(itemView);
    }
}
