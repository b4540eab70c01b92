/*
 * Handles clicks for three kinds of list. The kind value decides how target is cast and what
 * happens, and position picks the item. In the default branch, positions 0 to 3 each open an info
 * screen from the adapter's context. Kind 4 fills the promotions activity's popup from the clicked
 * banner: its title, description, HTML notes, image and a button label. Kind 3 marks a single
 * coupon as selected on the deposit activity. It then either sends the coupon for validation or,
 * when offline, shows a toast. Either way it closes the coupons dialog and refreshes the list.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.api.RetrofitClients;
import app.callbacks.StringIds;
import images.ImageLoader;

import com.google.android.gms.internal.ads.BannerPages;
import com.google.android.gms.internal.measurement.w5_2;
import com.hbb20.CountryCodePicker;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.DepositActivityNew;
import com.quanonix.games.PrivacyPolicyActivity;
import com.quanonix.games.PromotionsActivity;
import com.quanonix.games.TermsAndConditionsActivity;
import com.quanonix.games.UsesAndTerms;
import com.quanonix.games.model.AIOBannersResponse;
import com.quanonix.games.model.PgOffersResponseData;
import com.quanonix.games.util.AppApplication;

import adapters.BankAccountAdapter;
import adapters.ItemListAdapter;
import adapters.PromotionAdapter;

/**
 * Shared click listener; {@code kind} selects what the click does and
 * {@code position} is the index of the clicked item.
 */
public final class ClickHandler implements View.OnClickListener {
	/**
	 * Values 3 and 4 pick their own branch; any other value, 0 included, runs the default branch.
	 */
	public final int kind;
	/**
	 * The cast depends on kind: BankAccountAdapter in the default branch, PromotionAdapter for 4
	 * and ItemListAdapter for 3. A mismatched pair throws ClassCastException only when the click
	 * happens.
	 */
	public final Object target;
	/**
	 * For kinds 3 and 4 this indexes the adapter's items, so it must be below items.size() or get
	 * throws. In the default branch, values other than 0 to 3 do nothing.
	 */
	public final int position;

	/**
	 * Arguments come in the order position, kind, target, which differs from the order of the
	 * fields.
	 */
	public ClickHandler(int position, int kind, Object target) {
		this.kind = kind;
		this.target = target;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		switch (kind) {
			default: {
				final int clickPos = this.position;
				final BankAccountAdapter ad = (BankAccountAdapter) target;
				// Positions 0 and 2 open the same screen and differ only in the "res" extra. For
				// example, position 2 opens UsesAndTerms with "responsible".
				if (clickPos == 0) {
					Intent intent = new Intent(ad.context, UsesAndTerms.class);
					intent.putExtra("res", "AboutUs");
					AppApplication.startActivityWithoutAnimation(ad.context, intent);
				} else if (clickPos == 1) {
					Intent intent = new Intent(ad.context, PrivacyPolicyActivity.class);
					AppApplication.startActivityWithoutAnimation(ad.context, intent);
				} else if (clickPos == 2) {
					Intent intent = new Intent(ad.context, UsesAndTerms.class);
					intent.putExtra("res", "responsible");
					AppApplication.startActivityWithoutAnimation(ad.context, intent);
				} else if (clickPos == 3) {
					Intent intent = new Intent(ad.context, TermsAndConditionsActivity.class);
					AppApplication.startActivityWithoutAnimation(ad.context, intent);
				}
				break;
			}
			case 4: {
				final int clickPos = this.position;
				final PromotionAdapter ad = (PromotionAdapter) target;
				final AIOBannersResponse item = (AIOBannersResponse) ad.items.get(clickPos);
				final PromotionsActivity activity = (PromotionsActivity) ad.listener;
				activity.popupView.setVisibility(View.VISIBLE);
				activity.webView.setVisibility(View.VISIBLE);
				activity.titleView.setText(item.getTitle());
				activity.descriptionView.setText(item.getDesc());
				// This inline CSS is put in the head so the notes render in white 14px text on a
				// dark background inside the web view.
				final String styles = "<style type=\"text/css\">body{"
						+ "color: #fff; "
						+ "background-color: #140F00;"
						+ "font-family:dmsans_regular;"
						+ "font-size:14px"
						+ "}</style>";
				final String formatted = "<html><head>" + styles + "</head><body>" + item.getNotes() + "</body></html>";
				// A null base URL means the HTML is loaded from the string alone, encoded as
				// UTF-8.
				activity.webView.loadDataWithBaseURL(null, formatted, "text/html", "UTF-8", null);
				ImageLoader.load(activity.activity, activity.promotionImage, item.getmImageUrl());
				// The checks run in order and the first page that opensPage accepts sets the
				// label. A null call-to-action or a null page skips every check and falls through
				// to "Let's Go".
				if (item.getmCallToAction() != null && item.getmCallToAction().getmPageToOpen() != null
						&& BannerPages.opensPage(item, "raf")) {
					activity.playButton.setText("Refer Now");
				} else if (item.getmCallToAction() != null && item.getmCallToAction().getmPageToOpen() != null
						&& BannerPages.opensPage(item, "deposit")) {
					activity.playButton.setText("Deposit Now");
				} else if (item.getmCallToAction() != null && item.getmCallToAction().getmPageToOpen() != null
						&& BannerPages.opensPage(item, "home")) {
					activity.playButton.setText("Go To Home");
				} else if (item.getmCallToAction() != null && item.getmCallToAction().getmPageToOpen() != null
						&& BannerPages.opensPage(item, "Casino")) {
					activity.playButton.setText("Go To Casino");
				} else if (item.getmCallToAction() != null && item.getmCallToAction().getmPageToOpen() != null
						&& BannerPages.opensPage(item, "Live Casino")) {
					activity.playButton.setText("Go To Live Casino");
				} else if (item.getmCallToAction() != null && item.getmCallToAction().getmPageToOpen() != null
						&& BannerPages.opensPage(item, "sportsbook")) {
					activity.playButton.setText("Go To Live Sportsbook");
				} else if (item.getmCallToAction() != null && item.getmCallToAction().getmPageToOpen() != null
						&& BannerPages.opensPage(item, "exchange")) {
					activity.playButton.setText("Go To Live Exchange");
				} else {
					activity.playButton.setText("Let's Go");
				}
				// This overwrites the activity's record of the banner shown on each kind-4 click.
				activity.bannersResponse = item;
				break;
			}
			case 3: {
				final int clickPos = this.position;
				final ItemListAdapter ad = (ItemListAdapter) target;
				// selection fixup loop
				for (int j = 0; j < ad.items.size(); j++) {
					if (j == clickPos) ((PgOffersResponseData) ad.items.get(j)).setPgCouponSelected(true);
					else                ((PgOffersResponseData) ad.items.get(j)).setPgCouponSelected(false);
				}
				DepositActivityNew act = (DepositActivityNew) ad.context;
				PgOffersResponseData pg = (PgOffersResponseData) ad.items.get(clickPos);
				// This runs before couponCode and pgOfferIndex are assigned, so those fields hold
				// the new values whatever the clear resets.
				act.clearCouponSelection();
				// trim drops surrounding whitespace; a null offer code throws NullPointerException
				// here.
				act.couponCode = pg.getmPgOfferCode().trim();
				act.pgOfferIndex = clickPos;
				// The request is queued asynchronously. Its response goes to the w5_2 object built
				// with 18, act and pg, using the pgId and depositAmount read at click time.
				if (AppApplication.isNetworkConnected(act.activity)) {
					if (act.loaderDialog != null) act.loaderDialog.show();
					String apiKey   = act.activity.getResources().getString(StringIds.app_rb_server_api_key);
					String authKey  = AppApplication.getAuthTokenValue(act.activity);
					String cpCode   = act.couponCode;
					String pgId     = act.pgId;
					double amount   = act.depositAmount;
					RetrofitClients.getSecondaryRetrofit()
							.create(AIOServicesInterface.class)
							.applyAndValidatePgCoupon(apiKey, authKey, cpCode, pgId, amount)
							.enqueue(new w5_2(18, act, pg));
				} else {
					// When offline, the selection flags and couponCode above stay updated, while
					// couponApplied is set false.
					act.couponApplied = false;
					AppApplication.showShortToast(act.activity, act.activity.getResources().getString(StringIds.no_internet_err));
				}
				// In both paths this runs right after the request is queued, before any response
				// arrives.
				if (act.couponsDialog != null) act.couponsDialog.cancel();
				ad.notifyDataSetChanged();
				break;
			}
		}
	}


}
