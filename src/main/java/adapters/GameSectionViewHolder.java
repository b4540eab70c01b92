package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.l_2;

public final class GameSectionViewHolder extends l_2 {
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
