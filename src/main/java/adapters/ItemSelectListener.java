package adapters;

import com.quanonix.games.model.OffersResponseData;

/**
 * Told when the Apply button of a coupon row in ItemListAdapter is tapped.
 */
public interface ItemSelectListener {

    void onCouponClicked(OffersResponseData offer, int index);
}
