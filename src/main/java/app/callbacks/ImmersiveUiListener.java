/*
 * Keeps a window in sticky immersive mode: whenever the system reports the fullscreen flag
 * cleared, for example after the user reveals the bars, it reapplies layout-stable fullscreen
 * flags with hidden status and navigation bars on the stored decor view.
 */
package app.callbacks;

import android.view.View;

public final class ImmersiveUiListener implements View.OnSystemUiVisibilityChangeListener {

    public final View decorView;

    public ImmersiveUiListener(View view) {
        decorView = view;
    }

    @Override
    public final void onSystemUiVisibilityChange(int i) {
        if ((i & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
