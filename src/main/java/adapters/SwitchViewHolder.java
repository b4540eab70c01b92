/*
 * Holds the views of one row with a SwitchCompat toggle; BankAccountSwitchListener and
 * DeleteDialogClickListener read and change these fields when the switch or the dialog buttons are
 * used.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class SwitchViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public SwitchCompat switchView;
    public ImageView iconView;

    public View dividerView;

    public SwitchViewHolder(View itemView) {
        super(itemView);
    }
}
