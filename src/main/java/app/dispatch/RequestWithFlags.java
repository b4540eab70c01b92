/*
 * A PendingRequest that also carries an integer flags value beside its id, type and bundle.
 */
package app.dispatch;

import android.os.Bundle;

public final class RequestWithFlags extends PendingRequest {
    public final int requestFlags;

    public RequestWithFlags(int id, int type, Bundle bundle, int flags) {
        super(id, type, bundle);
        this.requestFlags = flags;
    }
}
