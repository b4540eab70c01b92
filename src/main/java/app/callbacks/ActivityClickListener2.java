/*
 * Handles a dialog button click by casting the shared AIOActivity reference to the concrete screen
 * chosen by the selector and passing it to ActivityUtils.handleDialogAction. The dialog and the
 * index of the clicked button are not consulted, so every button of a dialog using this listener
 * does the same thing.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.quanonix.games.AIOActivity;
import com.quanonix.games.AccountActivity;
import com.quanonix.games.ChatWidgetActivity;
import com.quanonix.games.DepositActivityNew;
import com.quanonix.games.KycActivity;

import utils.ActivityUtils;

public final class ActivityClickListener2 implements DialogInterface.OnClickListener {
	/**
	 * Maps 0 to AccountActivity, 1 to ChatWidgetActivity and 2 to DepositActivityNew, with any
	 * other value going to KycActivity. It must agree with the runtime type of activity, or the
	 * cast in onClick throws ClassCastException.
	 */
	public final int selector;
	public final AIOActivity activity;

	public ActivityClickListener2(AIOActivity activity, int selector) {
		this.selector = selector;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int selector=this.selector;
		AIOActivity activity=this.activity;
		// selector tells which activity owns the dialog
        switch (selector) {
			case 0: {
				// The cast is needed because the overload of handleDialogAction is chosen by the
				// static type, so each branch calls the version for its own screen.
				AccountActivity activity1 = (AccountActivity) activity;
                int value = AccountActivity.ZERO_VALUE;
                ActivityUtils.handleDialogAction(activity1);
                break;
			}
			case 1: {
				ChatWidgetActivity activity1 = (ChatWidgetActivity) activity;
                int value = ChatWidgetActivity.DEFAULT_VALUE;
                ActivityUtils.handleDialogAction(activity1);
                break;
			}
			case 2: {
				DepositActivityNew activity1 = (DepositActivityNew) activity;
                int value = DepositActivityNew.defaultZero;
                ActivityUtils.handleDialogAction(activity1);
                break;
			}
			// Every selector other than 0, 1 or 2 lands here, negatives included; for example 7 or
			// -1 casts to KycActivity.
			default: {
				KycActivity activity1 = (KycActivity) activity;
                int value = KycActivity.defaultZero;
                ActivityUtils.handleDialogAction(activity1);
                break;
			}
		}
	}
}
