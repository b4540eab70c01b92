/*
 * Holds one provider row's checkbox, which GamesListAdapter assigns after construction and rebinds
 * per provider.
 */
package adapters;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

public final class ProviderViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;

    public ProviderViewHolder(View view) {
    super(view);
    }
}
