package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views for one coupon row. timerLayout and timerText are used only for special coupons.
 */
public final class CouponHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView bannerImage;

    public LinearLayout couponLayout;

    public RelativeLayout timerLayout;

    public TextView timerText;

    /** The countdown writing into timerText, cancelled when the row is bound again. */
    public CouponTimer timer;

    public CouponHolder(View view) {
        super(view);
    }
}
