package i;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.quanonix.games.ChangePasswordActivity;
import com.quanonix.games.ChatWidgetActivity;

/**
 * Click listener; kind 10 is the eye icon of the old-password field (show / hide the password),
 * kind 11 the close button of the support chat (leaves like back, which clears the chat's stored
 * state).
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 10: {
                ChangePasswordActivity activity = (ChangePasswordActivity) this.target;
                int cursor = activity.oldPasswordInput.getSelectionEnd();
                if (activity.oldPasswordInput.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    activity.oldPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    activity.oldPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (cursor >= 0) {
                    activity.oldPasswordInput.setSelection(cursor);
                }
                return;
            }
            case 11:
                ((ChatWidgetActivity) this.target).onBackPressed();
                return;
            default:
                return;
        }
    }
}
