/*
 * Keeps the onboarding start button's enabled state matched to a checkbox: checked enables it and
 * unchecked disables it.
 */
package app.callbacks;

import android.widget.CompoundButton;

import com.quanonix.games.OnboardActivity;

public final class OnboardCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final OnboardActivity activity;

    public OnboardCheckListener(OnboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked)
            activity.startButton.setEnabled(true);
        else
            activity.startButton.setEnabled(false);
    }
}
