/*
 * Holds the text views and background layout of one RecyclerView row; the constructor sets none of
 * these public fields, so whoever creates the holder must assign them.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CasinoViewHolder extends RecyclerView.ViewHolder {
    public TextView descText;
    public TextView priceText;
    public TextView dateText;
    public TextView txnIdText;
    public TextView revertText;
    public ConstraintLayout backgroundLayout;

    public CasinoViewHolder(View itemView) {
        super(itemView);
    }


}
