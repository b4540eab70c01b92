/*
 * Resizes the payment web view on one of two deposit screens so it stays above the soft keyboard,
 * and it runs on every global layout pass. The mode picks which type the stored activity is cast
 * to: 0 for DepositActivity, anything else for DepositActivityNew. A mode that doesn't match the
 * activity's runtime type fails with ClassCastException. Both branches measure how much of the
 * root view lies below the visible window frame. They shrink the web view when that covered part
 * is more than 15% of the root height and restore MATCH_PARENT otherwise.
 */
package app.callbacks;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.quanonix.games.DepositActivity;
import com.quanonix.games.DepositActivityNew;
import com.quanonix.games.MainActivity;

public final class KeyboardResizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Activity whose root view and web view are measured; its runtime type must match the mode.
     */
    public final MainActivity activity;
    public final int mode;

    public KeyboardResizeListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        switch(mode) {
            case 0: {
                DepositActivity depositActivity = (DepositActivity) activity;
                Rect rect = new Rect();
                depositActivity.rootContentView.getWindowVisibleDisplayFrame(rect);
                int height = depositActivity.rootContentView.getHeight();
                // Covered height is the root height minus the visible frame's bottom: a 2000-pixel
                // root with the frame ending at 1200 gives 800.
                int heightDiff = height - rect.bottom;
                // A hidden web view is left alone, so its params keep whatever height they last
                // had.
                if (depositActivity.paymentWebView.getVisibility() == View.VISIBLE) {
                    int oldHeight = depositActivity.paymentWebView.getLayoutParams().height;
                    // With a 2000-pixel root the threshold is 300. An 800 gap sets the web view to
                    // 1200, while a 100 gap keeps MATCH_PARENT.
                    if ((double) heightDiff > (double) height * 0.15) {
                        depositActivity.paymentWebView.getLayoutParams().height = height - heightDiff;
                    } else {
                        depositActivity.paymentWebView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    // Editing the LayoutParams in place does not re-layout by itself. Only a changed height
                    // is laid out again: each layout ends here, so an unconditional one never stops.
                    if (depositActivity.paymentWebView.getLayoutParams().height != oldHeight) {
                        depositActivity.paymentWebView.requestLayout();
                    }
                }
                break;
            }
            default: {
                DepositActivityNew depA = (DepositActivityNew) activity;

                Rect r = new Rect();

                depA.rootContent.getWindowVisibleDisplayFrame(r);
                // Total height of the root view
                int screenHeight = depA.rootContent.getHeight();
                // Height covered below the visible area
                int keypadHeight = screenHeight - r.bottom;

                if (depA.paymentWebView.getVisibility() == View.VISIBLE) {
                    int oldHeight = depA.paymentWebView.getLayoutParams().height;
                    // If keyboard is showing
                    if (keypadHeight > screenHeight * 0.15) {
                        // Resize WebView to fit above keyboard
                        depA.paymentWebView.getLayoutParams().height = screenHeight - keypadHeight;
                    } else {
                        // Otherwise fill the parent
                        depA.paymentWebView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    if (depA.paymentWebView.getLayoutParams().height != oldHeight) {
                        depA.paymentWebView.requestLayout();
                    }
                }

                break;
            }
        }
    }
}
