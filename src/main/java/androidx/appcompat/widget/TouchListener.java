package androidx.appcompat.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.fragments.HomeFragment;

/**
 * Touch listener; kind 6 is the lobby page's scroll view, where a touch hides the soft keyboard
 * opened by the game search. The touch is not consumed, so scrolling and clicks go on.
 */
public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 6: {
                Context context = ((HomeFragment) this.target).context;
                if (context != null && view != null) {
                    ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return false;
            }
            default:
                return false;
        }
    }
}
