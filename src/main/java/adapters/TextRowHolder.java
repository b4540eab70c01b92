/*
 * Caches the title, subtitle, date, price and status text views of one plain text row.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

public final class TextRowHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView titleText;

    public TextView subtitleText;

    public TextView dateText;

    public TextView priceText;

    public TextView statusText;

    public TextRowHolder(View view) {
        super(view);
    }
}
