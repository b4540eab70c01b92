/*
 * Keeps the deposit screen in step with what the user types. The mode set at construction picks
 * which field is checked. Mode 0 enables submit only once the reference input has at least five
 * characters. Any other mode puts the typed amount on the continue button, highlights the preset
 * chip whose value matches the text exactly, and re-checks a selected offer. All the work happens
 * in onTextChanged, which reads and writes the activity's views and fields directly, so those
 * views must exist before the watcher is attached.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.quanonix.games.DepositActivity;

public final class DepositAmountWatcher implements TextWatcher {

    /**
     * Screen whose views and offer state are read and changed on each keystroke.
     */
    public final DepositActivity activity;
    /**
     * Chooses the branch in onTextChanged: 0 for the reference-number check, any other value for
     * the amount field.
     */
    public final int mode;

    public DepositAmountWatcher(DepositActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * This method and beforeTextChanged are empty, so only onTextChanged reacts to edits.
     */
    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The argument s is unused; each branch reads its own field from the activity.
        switch (mode) {
            case 0: {
                String val = activity.utrNumberInput.getText().toString();
                int length = val.length();
                // Four or fewer characters show the error and disable submit, and five or more
                // hide it and enable submit: "1234" disables, "12345" enables, and an empty field
                // (length 0) also disables.
                if (length < 5) {
                    activity.utrErrorText.setVisibility(View.VISIBLE);
                    activity.submitUtrButton.setEnabled(false);
                } else {
                    activity.utrErrorText.setVisibility(View.GONE);
                    activity.submitUtrButton.setEnabled(true);
                }
                break;
            }
            default: {
                String amount = activity.amountInput.getText().toString();
                // The label is built from the raw text, so an empty field gives the label ending
                // at the rupee sign with no number after it.
                activity.continueButton.setText("Complete Deposit \u20B9 " + amount);
                activity.validateAmount();
                // Each chip is matched by exact text, so "0500" or "500.00" leave the 500 chip
                // unselected. A matching chip gets the selected background and primary text
                // colour, and every other chip is reset to the unselected look. The five values
                // differ, so at most one chip is selected at a time.
                if (!amount.equalsIgnoreCase("500")) {
                    activity.amountChip500.setBackground(activity.activityContext.getResources().getDrawable(DrawableIds.amount_chip_unselected_bg));
                    activity.amountChip500.setTextColor(activity.activityContext.getResources().getColor(ColorIds.yellow_ffbe02));
                } else {
                    activity.amountChip500.setBackground(activity.activityContext.getResources().getDrawable(DrawableIds.selected_chip_amount_bg));
                    activity.amountChip500.setTextColor(activity.activityContext.getResources().getColor(ColorIds.app_primary_color));
                }
                if (!amount.equalsIgnoreCase("2500")) {
                    activity.amountChip2500.setBackground(activity.activityContext.getResources().getDrawable(DrawableIds.amount_chip_unselected_bg));
                    activity.amountChip2500.setTextColor(activity.activityContext.getResources().getColor(ColorIds.yellow_ffbe02));
                } else {
                    activity.amountChip2500.setBackground(activity.activityContext.getResources().getDrawable(DrawableIds.selected_chip_amount_bg));
                    activity.amountChip2500.setTextColor(activity.activityContext.getResources().getColor(ColorIds.app_primary_color));
                }
                if (!amount.equalsIgnoreCase("5000")) {
                    activity.amountChip5000.setBackground(activity.activityContext.getResources().getDrawable(DrawableIds.amount_chip_unselected_bg));
                    activity.amountChip5000.setTextColor(activity.activityContext.getResources().getColor(ColorIds.yellow_ffbe02));
                } else {
                    activity.amountChip5000.setBackground(activity.activityContext.getResources().getDrawable(DrawableIds.selected_chip_amount_bg));
                    activity.amountChip5000.setTextColor(activity.activityContext.getResources().getColor(ColorIds.app_primary_color));
                }
                if (!amount.equalsIgnoreCase("25000")) {
                    activity.amountChip25000.setBackground(activity.activityContext.getResources().getDrawable(DrawableIds.amount_chip_unselected_bg));
                    activity.amountChip25000.setTextColor(activity.activityContext.getResources().getColor(ColorIds.yellow_ffbe02));
                } else {
                    activity.amountChip25000.setBackground(activity.activityContext.getResources().getDrawable(DrawableIds.selected_chip_amount_bg));
                    activity.amountChip25000.setTextColor(activity.activityContext.getResources().getColor(ColorIds.app_primary_color));
                }
                if (!amount.equalsIgnoreCase("100000")) {
                    activity.amountChip100000.setBackground(activity.activityContext.getResources().getDrawable(DrawableIds.amount_chip_unselected_bg));
                    activity.amountChip100000.setTextColor(activity.activityContext.getResources().getColor(ColorIds.yellow_ffbe02));
                } else {
                    activity.amountChip100000.setBackground(activity.activityContext.getResources().getDrawable(DrawableIds.selected_chip_amount_bg));
                    activity.amountChip100000.setTextColor(activity.activityContext.getResources().getColor(ColorIds.app_primary_color));
                }
                // With an offer chosen, the result of validateAmount picks the branch. A valid
                // amount re-applies the offer's trimmed code through applyCoupon and refreshes the
                // offer list. An invalid amount unmarks the offer.
                if (activity.selectedOffer != null) {
                    if (activity.validateAmount()) {
                        activity.couponCode = activity.selectedOffer.getmOfferCode().trim();
                        activity.selectedOffer.setCouponSelected(true);
                        activity.applyCoupon();
                        DepositActivity.showOffers(activity);
                    } else {
                        activity.selectedOffer.setCouponSelected(false);
                        // When the invalid-coupon message is already hidden, the offer is only
                        // unmarked, and the applied coupon, code and list stay as they were.
                        if (activity.invalidCouponText.getVisibility() == View.VISIBLE) {
                            activity.invalidCouponText.setVisibility(View.GONE);
                            activity.appliedCoupon = null;
                            activity.couponCode = "";
                            DepositActivity.showOffers(activity);
                        }
                    }
                }
                break;
            }
        }
    }
}
