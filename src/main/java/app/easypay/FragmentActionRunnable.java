/*
 * Runnable that applies one of four actions to the browser fragment, chosen by kind. 0 shows s0,
 * hides t0 and calls x. 1 cancels any u0 timer, hides s0, shows t0 and records isAssistMinimized.
 * 2 calls y with 3 and any other value calls y with 4, both with an empty string. Kinds 0 and 1
 * change views, which Android allows only on the thread that created them.
 */
package app.easypay;

import android.os.CountDownTimer;
import android.view.View;

import easypay.actions.EasypayBrowserFragment;

public final class FragmentActionRunnable implements Runnable {
    public final EasypayBrowserFragment fragment;
    public final int kind;

    public FragmentActionRunnable(EasypayBrowserFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                EasypayBrowserFragment ctx = fragment;
                ctx.s0.setVisibility(View.VISIBLE);
                ctx.t0.setVisibility(View.GONE);
                ctx.x();
                break;
            case 1:
                EasypayBrowserFragment ctx2 = fragment;
                CountDownTimer timer = ctx2.u0;
                if (timer != null) timer.cancel();
                ctx2.s0.setVisibility(View.GONE);
                ctx2.t0.setVisibility(View.VISIBLE);
                // The minimize flag is skipped when W is null.
                if (ctx2.W != null) {
                    ctx2.W.a.put("isAssistMinimized", Boolean.TRUE);
                    com.google.android.material.timepicker.PusherHolder.debug(ctx2.W, "AssistAnalytics:isAssistMinimized:" + true);
                }
                break;
            case 2:
                fragment.y(3, "");
                break;
            default:
                fragment.y(4, "");
                break;
        }
    }
}
