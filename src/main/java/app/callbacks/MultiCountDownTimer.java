/*
 * A single CountDownTimer subclass serves several screens. instanceType decides what type instance
 * is cast to in both callbacks, so the pair must match or the cast throws ClassCastException. Type
 * 0 runs the lobby spin-wheel cooldown, 4 runs the OTP resend countdown, and the others drive
 * loading indicators by adding 5 to a counter on each tick. For types 1 and 5 and the default,
 * onFinish resets that counter and starts the screen's own stored timer again, so the loader keeps
 * cycling until that screen stops it.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.view.View;

import com.quanonix.games.LobbyActivity;
import com.quanonix.games.PokerGameWebviewActivity;
import com.quanonix.games.TermsAndConditionsActivity;
import com.quanonix.games.UsesAndTerms;
import com.quanonix.games.VerifyPhoneActivity;
import com.quanonix.games.util.AppApplication;

import app.fragments.AviatorFragment;
import app.fragments.GameWebviewFragment;

public final class MultiCountDownTimer extends CountDownTimer {
    public final int instanceType;
    public final Object instance;

    /**
     * startTime is the total run time and intervals is the tick period, both in milliseconds, as
     * CountDownTimer expects.
     */
    public MultiCountDownTimer(Object instance, long startTime, long intervals, int instanceType) {
        super(startTime, intervals);
        this.instanceType = instanceType;
        this.instance = instance;
    }

    @Override
    public void onFinish() {
        switch (instanceType) {
            case 0:
                LobbyActivity lobbyActivity = (LobbyActivity) this.instance;
                // When the cooldown ends, the heading goes back to the today's-wheel text and the
                // spin button becomes visible and usable again.
                lobbyActivity.spinWheelHeadingText.setText(lobbyActivity.getResources().getText(StringIds.todays_wheel));
                lobbyActivity.disableMoodView.setVisibility(View.GONE);
                lobbyActivity.nextSpinWheelLayout.setVisibility(View.GONE);
                lobbyActivity.spinWheelHeadingText.setVisibility(View.VISIBLE);
                lobbyActivity.spinButton.setVisibility(View.VISIBLE);
                lobbyActivity.spinButton.setEnabled(true);
                this.cancel();
                break;
            case 1:
                PokerGameWebviewActivity pokerGameWebviewActivity = (PokerGameWebviewActivity) this.instance;
                // The counter is reset before the restart so the bar empties. At 5 per tick it
                // reaches max 100 after 20 ticks.
                pokerGameWebviewActivity.counter = 0;
                pokerGameWebviewActivity.countDownTimer.start();
                pokerGameWebviewActivity.progressBar.setProgress(pokerGameWebviewActivity.counter);
                pokerGameWebviewActivity.progressBar.setMax(100);
                break;
            case 2:
            // The two terms screens do nothing on finish, so their bars stay at whatever value
            // onTick last set.
            case 3:
                break;
            case 4:
                VerifyPhoneActivity verifyPhoneActivity = (VerifyPhoneActivity) this.instance;
                verifyPhoneActivity.timerText.setVisibility(View.INVISIBLE);
                verifyPhoneActivity.timerLabel.setVisibility(View.INVISIBLE);
                // When the countdown runs out the timer text is hidden and the resend-OTP controls
                // are shown instead.
                verifyPhoneActivity.resendOtpGroup.setVisibility(View.VISIBLE);
                verifyPhoneActivity.timerLabel.setClickable(true);
                verifyPhoneActivity.countDownTimer.cancel();
                break;
            case 5:
                AviatorFragment aviatorWebviewFragment = (AviatorFragment) this.instance;
                aviatorWebviewFragment.counter = 0;
                aviatorWebviewFragment.countDownTimer.start();
                aviatorWebviewFragment.progressBar.setProgress(aviatorWebviewFragment.counter);
                aviatorWebviewFragment.progressBar.setMax(100);
                break;
            default:
                GameWebviewFragment gameWebviewFragment = (GameWebviewFragment) this.instance;
                // Only the attempt counter is reset here; this screen has no progress bar to
                // update.
                gameWebviewFragment.loadAttempts = 0;
                gameWebviewFragment.retryTimer.start();
                break;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (instanceType) {
            case 0:
                LobbyActivity lobbyActivity = (LobbyActivity) this.instance;
                // The remaining time is formatted by AppApplication.formatDuration on every tick.
                // The wheel heading stays hidden while counting and comes back in onFinish.
                lobbyActivity.confirmTitleText.setText(AppApplication.formatDuration(millisUntilFinished));
                lobbyActivity.spinWheelHeadingText.setVisibility(View.GONE);
                break;
            case 1:
                PokerGameWebviewActivity pokerGameWebviewActivity = (PokerGameWebviewActivity) this.instance;
                pokerGameWebviewActivity.loaderLayout.setVisibility(View.VISIBLE);
                // With 5 per tick and max 100, the bar fills after 20 ticks whatever the tick
                // interval is.
                pokerGameWebviewActivity.counter = pokerGameWebviewActivity.counter + 5;
                pokerGameWebviewActivity.progressBar.setProgress(pokerGameWebviewActivity.counter);
                pokerGameWebviewActivity.progressBar.setMax(100);
                break;
            case 2:
                TermsAndConditionsActivity termsAndConditionsActivity = (TermsAndConditionsActivity) this.instance;
                termsAndConditionsActivity.loaderLayout.setVisibility(View.VISIBLE);
                // Same 5-per-tick step as the poker loader, kept in this activity's currentState
                // field.
                termsAndConditionsActivity.currentState = termsAndConditionsActivity.currentState + 5;
                termsAndConditionsActivity.progressBar.setProgress(termsAndConditionsActivity.currentState);
                termsAndConditionsActivity.progressBar.setMax(100);
                break;
            case 3:
                UsesAndTerms usesAndTerms = (UsesAndTerms) this.instance;
                usesAndTerms.loaderLayout.setVisibility(View.VISIBLE);
                usesAndTerms.currentState += 5;
                usesAndTerms.progressBar.setProgress(usesAndTerms.currentState);
                usesAndTerms.progressBar.setMax(100);
                break;
            case 4:
                VerifyPhoneActivity verifyPhoneActivity = (VerifyPhoneActivity) this.instance;
                // Values under 10 use the separate "withzero" format string; 10 and up use the
                // plain one.
                if (verifyPhoneActivity.secondsLeft < 10) {
                    verifyPhoneActivity.timerText.setText(String.format(verifyPhoneActivity.getResources().getString(StringIds.otp_countdowntimerwithzero), String.valueOf(verifyPhoneActivity.secondsLeft)));
                } else {
                    verifyPhoneActivity.timerText.setText(String.format(verifyPhoneActivity.getResources().getString(StringIds.otp_countdowntimer), String.valueOf(verifyPhoneActivity.secondsLeft)));
                }
                // The decrement comes after the display, so each tick shows the value from before
                // the tick. For example, a start of 30 shows 30, then 29, and so on.
                verifyPhoneActivity.secondsLeft--;
                break;
            case 5:
                AviatorFragment aviatorWebviewFragment = (AviatorFragment) this.instance;
                aviatorWebviewFragment.loaderLayout.setVisibility(View.VISIBLE);
                aviatorWebviewFragment.counter = aviatorWebviewFragment.counter + 5;
                aviatorWebviewFragment.progressBar.setProgress(aviatorWebviewFragment.counter);
                aviatorWebviewFragment.progressBar.setMax(100);
                break;
            default:
                GameWebviewFragment gameWebviewFragment = (GameWebviewFragment) this.instance;
                gameWebviewFragment.loaderLayout.setVisibility(View.VISIBLE);
                // loadAttempts rises by 5 per tick, but here it only feeds the fragment's own
                // logic; no bar is set.
                gameWebviewFragment.loadAttempts = gameWebviewFragment.loadAttempts + 5;
                break;
        }
    }
}
