/*
 * Holds a row's icon image and its title and subtitle texts; the constructor sets none of them, so
 * they stay null until a caller assigns them.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageTextViewHolder extends RecyclerView.ViewHolder 
{
    public ImageView iconImage;
    public TextView titleText;
    public TextView subtitleText;
    
    public ImageTextViewHolder(View view) 
    {
        super(view);
    }
}
