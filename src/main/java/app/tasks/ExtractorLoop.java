package app.tasks;

import com.google.android.gms.internal.firebase_auth_api.PackLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.inject.Provider;

/**
 * Runs the asset-pack extraction steps one after another, each by its handler; looping is set
 * while a caller runs them. A failed session is remembered with its error.
 */
public final class ExtractorLoop {
    public static final PackLogger logger = new PackLogger("ExtractorLooper");

    public final AtomicBoolean looping = new AtomicBoolean(false);
    public final TaskQueue taskQueue = new TaskQueue();
    public final Provider stateManagerProvider;
    public TaskHandler<PackDownloadedTask> downloadHandler;
    public TaskHandler<SliceVerifyTask> verifyHandler;
    public TaskHandler<SlicePatchTask> patchHandler;
    public TaskHandler<SliceCompressTask> compressHandler;
    public TaskHandler<PackCompletedTask> completionHandler;
    public final Map<Integer, Exception> failedSessions = new HashMap<>();

    public ExtractorLoop(Provider stateManagerProvider) {
        this.stateManagerProvider = stateManagerProvider;
    }

    public synchronized void failSession(int sessionId, Exception error) {
        failedSessions.put(sessionId, error);
    }
}
