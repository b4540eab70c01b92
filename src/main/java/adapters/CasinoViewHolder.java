package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * All view fields start null, and whoever creates the holder must assign them before binding.
 */
public final class CasinoViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView amountView;
    public TextView statusView;
    public TextView dateView;
    public ConstraintLayout rootLayout;

    public CasinoViewHolder(View itemView) {
        super(itemView);
    }


}
