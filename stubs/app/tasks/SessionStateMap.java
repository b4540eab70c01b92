// Stand-in for Play Core's asset-pack state holder (Play Core / asset-delivery is not served): the
// extraction progress of each pack, from 0.0 to 1.0. Writers hold this object's monitor.
package app.tasks;

import java.util.HashMap;
import java.util.Map;

public final class SessionStateMap {
    public final Map<String, Double> progress = new HashMap<>();
}
