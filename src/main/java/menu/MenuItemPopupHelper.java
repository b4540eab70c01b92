/*
 * Popup helper that drives either an action menu item's popup or an activity chooser's list popup.
 * The constructor records which one in kind. Kind 0 wraps an ActionMenuItemView. Kind 1 wraps an
 * ActivityChooserView, whose FrameLayout goes to the superclass. c, b and d each branch on kind to
 * open, look up and close the popup.
 */
package menu;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActivityChooserView;
import androidx.appcompat.widget.i_2;
import androidx.appcompat.widget.p1_2;

public final class MenuItemPopupHelper extends p1_2 {

    public final int kind;

    public final View target;

    public MenuItemPopupHelper(ActionMenuItemView view) {
        super(view);

        this.kind = 0;
        this.target = view;
    }

    public MenuItemPopupHelper(ActivityChooserView view, FrameLayout layout) {
        super(layout);

        this.kind = 1;
        this.target = view;
    }

    @Override
    public final boolean c() {
        if (this.kind == 0) {
            ActionMenuItemView view = (ActionMenuItemView) this.target;

            // Kind 0 counts as opened only when the item invocation succeeds and the popup from
            // b() is then showing; otherwise it returns false.
            if (view.D != null && view.D.invokeItem(view.A)) {
                ShowableMenu popup = this.b();
                return popup != null && popup.isShowing();
            }

            return false;

        } else {
            ActivityChooserView view2 = (ActivityChooserView) this.target;

            // Opens the chooser's popup when b() is false (not showing) and D is set (attached);
            // kind 1 always returns true.
            if (!view2.b() && view2.D) {
                view2.showPopup();
            }
        }

        return true;
    }

    @Override
    public final ShowableMenu b() {
        if (kind != 0) {
            return ((ActivityChooserView) target).getListPopupWindow();
        }
        // The popup is reached through the view's callback, which must be an i_2 or the cast
        // throws; a null callback or helper yields null.
        PopupCallback callback = ((ActionMenuItemView) target).F;
        MenuPopup popup = null;
        if (callback != null) {
            PopupHelper helper = ((i_2) callback).a.N;
            if (helper != null) {
                popup = helper.getPopup();
            }
        }
        return popup;
    }

    @Override
    public final boolean d() {
        // Dismissal is skipped when no popup exists or it is not showing; both kinds return true.
        if (this.kind == 0) {
            ShowableMenu popup = this.b();
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
        } else {
            ((ActivityChooserView) this.target).a();
        }

        return true;
    }
}
