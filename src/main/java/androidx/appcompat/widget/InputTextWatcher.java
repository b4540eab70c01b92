package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.callbacks.StringIds;
import app.fragments.HomeFragment;

import com.quanonix.games.EditProfileActivity;
import com.quanonix.games.SignInActivity;
import com.quanonix.games.VerifyPhoneActivity;
import com.quanonix.games.WithdrawCashActivity1;

/**
 * Text watcher of several input fields; kind picks the field: 4 profile email, 5 sign-in phone
 * number, 6 the six OTP boxes, 7 withdrawal amount, 8 lobby game search. Each reacts after the
 * text has changed.
 */
public final class InputTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public InputTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 4: {
                // The email field shows its error while the text does not match emailPattern.
                EditProfileActivity activity = (EditProfileActivity) this.target;
                if (activity.emailLayout == null) {
                    return;
                }
                String email = s.toString().trim();
                if (!email.isEmpty() && !email.matches(activity.emailPattern)) {
                    activity.emailLayout.setError("Please enter valid email");
                } else {
                    activity.emailLayout.setError(null);
                }
                return;
            }
            case 5: {
                // Continue is usable once at least ten digits are typed.
                SignInActivity activity = (SignInActivity) this.target;
                boolean valid = s.toString().trim().length() >= 10;
                activity.continueButton.setEnabled(valid);
                activity.continueButton.setAlpha(valid ? 1.0f : 0.7f);
                return;
            }
            case 6:
                ((VerifyPhoneActivity) this.target).updateVerifyButtonState();
                return;
            case 7: {
                // proceed reads only withdrawAmount, so the typed amount is parsed here; an amount
                // outside the 1000 to 99999 limits shows the limits message under the field.
                WithdrawCashActivity1 activity = (WithdrawCashActivity1) this.target;
                String text = s.toString().trim();
                int amount;
                try {
                    amount = text.isEmpty() ? 0 : Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                activity.withdrawAmount = amount;
                if (!text.isEmpty() && (amount < 1000 || amount > 99999)) {
                    activity.amountErrorText.setText(activity.getResources().getString(StringIds.withdrawal_limits, 1000, 99999));
                    activity.amountErrorText.setVisibility(View.VISIBLE);
                } else {
                    activity.amountErrorText.setVisibility(View.GONE);
                }
                return;
            }
            case 8: {
                // Typed text searches the page's games; an emptied field shows the full list again.
                HomeFragment fragment = (HomeFragment) this.target;
                if (s.toString().trim().isEmpty()) {
                    fragment.filteredCategoryList.clear();
                    fragment.filteredCategoryList.addAll(fragment.categoryList);
                    if (fragment.categoryAdapter != null) {
                        fragment.categoryAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                fragment.searchGames(fragment.search_provider, s.toString());
                return;
            }
            default:
                return;
        }
    }
}
