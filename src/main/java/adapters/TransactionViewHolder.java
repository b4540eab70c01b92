/*
 * Holds the four text views of a mode-0 TransactionAdapter row, assigned in its onCreateViewHolder
 * and filled on each bind.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TransactionViewHolder extends RecyclerView.ViewHolder 
{
    public TextView idText;
    public TextView typeText;
    public TextView amountText;
    public TextView dateText;
    
    public TransactionViewHolder(View view) 
    {
        super(view);
    }
}
