/*
 * Holds the views of one bank-account row; the constructor leaves the fields null, and
 * MenuAdapter.onCreateViewHolder assigns them right after creating the holder.
 */
package adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class BankAccountViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout rootLayout;
    public TextView nameView;
    public TextView numberView;
    public TextView ifscView;
    public CheckBox radioButton;

    public BankAccountViewHolder(View itemView) {
        super(itemView);
    }

}
