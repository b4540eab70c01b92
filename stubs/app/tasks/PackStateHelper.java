// Stand-in for Play Core's asset-pack state helper (Play Core / asset-delivery is not served), built
// by the asset-pack component from the app context and the shared state map; no member of it is
// called in this tree.
package app.tasks;

import android.content.Context;

public final class PackStateHelper {
    public final Context context;
    public final SessionStateMap stateMap;

    public PackStateHelper(Context context, SessionStateMap stateMap) {
        this.context = context;
        this.stateMap = stateMap;
    }
}
