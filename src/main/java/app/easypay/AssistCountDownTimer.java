/*
 * Counts down eight seconds in one-second steps. On each tick it writes the message plus the
 * remaining seconds into the fragment's o0 text view. When time runs out, or a tick finds less
 * than a second left, onFinish records analytics flags on the fragment's GAEventManager, but only
 * while r0 is not VISIBLE.
 */
package app.easypay;

import android.os.CountDownTimer;
import android.view.View;

import easypay.actions.EasypayBrowserFragment;
import easypay.actions.GAEventManager;

public final class AssistCountDownTimer extends CountDownTimer {
    public final EasypayBrowserFragment fragment;
    public final String message;

    public AssistCountDownTimer(EasypayBrowserFragment fragment, String message) {
        super(8000, 1000);
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onFinish() {
        EasypayBrowserFragment frag = fragment;
        if (frag.r0.getVisibility() != View.VISIBLE) {
            GAEventManager manager = frag.W;
            // W may be null, and then no flags are recorded.
            if (manager != null) {
                manager.e(true);
                frag.W.a.put("OTPManuallyEntered", Boolean.FALSE);
                com.google.android.material.timepicker.PusherHolder.debug(frag.W, "AssistAnalytics:OTPManuallyEntered:" + false);
                frag.W.f(0, false);
                frag.W.a.put("isPauseButtonTapped", Boolean.FALSE);
                com.google.android.material.timepicker.PusherHolder.debug(frag.W, "AssistAnalytics:isPauseButtonTapped:" + false);
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 7600 ms gives 7 ("7 seconds"), and 1500 ms gives 1 (singular
        // "second"). 900 ms gives 0, which calls onFinish directly and leaves the text set to an
        // empty string.
        long seconds = millisUntilFinished / 1000;
        String text = "";
        String msg = this.message;
        if (seconds > 1) {
            StringBuilder sb = new StringBuilder();
            sb.append(msg).append(" ");
            sb.append(seconds);
            sb.append(" seconds");
            text = sb.toString();
        } else if (seconds == 1) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(msg).append(" ");
            sb2.append(seconds);
            sb2.append(" second");
            text = sb2.toString();
        } else {
            onFinish();
        }
        fragment.o0.setText(text);
    }
}
