// Stand-in for Play Core's split-install listener registry (Play Core is not served): the one
// state-update register per process for the split-install broadcasts.
package app.splitcompat;

import android.content.Context;

import app.splitstate.SplitCompatState;

public final class SplitCompatStorage extends SplitCompatState {
    public static SplitCompatStorage instance;

    public SplitCompatStorage(Context context) {
        super(context, "com.google.android.play.core.splitinstall.receiver.SplitInstallUpdateIntentService");
    }
}
