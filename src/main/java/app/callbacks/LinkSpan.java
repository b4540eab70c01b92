/*
 * Styles a clickable span in the onboarding text: mode 0 draws it in the white colour and any
 * other mode in col_FFC636, both without an underline. Clicking it does nothing.
 */
package app.callbacks;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.quanonix.games.OnboardActivity;

public final class LinkSpan extends ClickableSpan {

    public final OnboardActivity activity;
    public final int mode;

    public LinkSpan(OnboardActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        switch (this.mode)
        {
            case 0:
                // The base style is applied first, so the colour and underline set after it win.
                super.updateDrawState(ds);
                ds.setColor(this.activity.getResources().getColor(ColorIds.white));
                ds.setUnderlineText(false);
                break;
            default:
                super.updateDrawState(ds);
                ds.setColor(this.activity.getResources().getColor(ColorIds.col_FFC636));
                ds.setUnderlineText(false);
        }
    }
}
