/*
 * Hides the soft keyboard for the window that the touched view belongs to, reaching the input
 * method service through the deposit activity's context. Both mode branches do the same work.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.quanonix.games.DepositActivity;

public final class HideKeyboardTouchListener implements View.OnTouchListener {

    public final DepositActivity parent_activity;
    public final int mode;

    public HideKeyboardTouchListener(DepositActivity activity, int mode) {
        super();
        this.parent_activity = activity;
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        InputMethodManager inputMethodManager = null;
        switch (this.mode)
        {
            case 0:
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE. A null view skips
                // the hide call.
                inputMethodManager = ((InputMethodManager) this.parent_activity.activityContext.getSystemService("input_method"));
                if (view != null)
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            default:
                inputMethodManager = (InputMethodManager) this.parent_activity.activityContext.getSystemService("input_method");
                if (view != null)
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
        }
        // Returning false leaves the touch unconsumed, so the view's own click and scroll handling
        // still runs.
        return false;
    }

}
