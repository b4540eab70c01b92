/*
 * Click handler for the debugger activity, where the int passed to the constructor picks one of
 * three branches in onClick. Every branch first checks that the stored activity is non-null. It
 * then raises Kotlin's uninitialized-property exception naming viewModel, so a click never returns
 * normally.
 */
package app.debugger;

import android.view.View;

import com.moengage.sdk.debugger.MoEDebuggerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DebuggerClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 and 1 each have their own case, and any other value takes the default
     * case.
     */
    public final int kind;

    public final MoEDebuggerActivity activity;

    public DebuggerClickListener(MoEDebuggerActivity moEDebuggerActivity, int i) {
        this.kind = i;
        this.activity = moEDebuggerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        MoEDebuggerActivity moEDebuggerActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = MoEDebuggerActivity.C;
                Intrinsics.checkNotNullParameter(moEDebuggerActivity, "this$0");
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 1:
                int i3 = MoEDebuggerActivity.C;
                Intrinsics.checkNotNullParameter(moEDebuggerActivity, "this$0");
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                int i4 = MoEDebuggerActivity.C;
                Intrinsics.checkNotNullParameter(moEDebuggerActivity, "this$0");
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }
}
