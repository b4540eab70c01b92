/*
 * Two continuation steps for RPC tasks. The Continuation form passes a successful Bundle through
 * and turns any failure into IOException "SERVICE_NOT_AVAILABLE" that keeps the cause; the
 * SuccessContinuation form maps a bundle carrying a messenger to null. Both static instances
 * behave identically.
 */
package app.dispatch;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class RpcResponseConverter implements Continuation, SuccessContinuation {
    public static final RpcResponseConverter resultMapper = new RpcResponseConverter();
    public static final RpcResponseConverter resultReader = new RpcResponseConverter();

    @Override
    public Object then(Task task) throws IOException {
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        // Logs only when the Rpc tag is loggable at level 3, which is DEBUG.
        if (Log.isLoggable("Rpc", 3)) {
            String valueOf = String.valueOf(task.getException());
            Log.d("Rpc", valueOf.length() != 0 ? "Error making request: ".concat(valueOf) : new String("Error making request: "));
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }

    @Override
    public Task then(Object result) {
        BaseBundle bundle = (Bundle) result;
        int requestCount = RequestRegistry.requestCount;
        // A bundle carrying a messenger resolves to null
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return Tasks.forResult(null);
        }
        // A null bundle also passes through as a null result.
        return Tasks.forResult(bundle);
    }
}
