package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GameSectionViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public TextView statusText;
    public TextView valueText;
    public TextView actionText;
    public ImageView iconImage;
    public TextView footerText;
    
    /**
     * All seven view fields start null and must be assigned by the creating code before binding.
     */
    public GameSectionViewHolder(View view) {
        super(view);
    }
}
