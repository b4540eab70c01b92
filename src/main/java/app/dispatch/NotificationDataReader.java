package app.dispatch;

import android.content.Intent;
import android.os.Bundle;

import app.tasks.ResultContinuation;
import app.tasks.TaskResult;

public final class NotificationDataReader implements ResultContinuation {
    public static final NotificationDataReader notificationReader = new NotificationDataReader();

    /**
     * Expects the task result to be a non-null Bundle. Returns null when it holds no
     * notification_data intent.
     */
    @Override
    public final Object apply(TaskResult task) {
        Bundle bundle = (Bundle) task.getResult();
        Intent intent = (Intent) bundle.getParcelable("notification_data");
        if (intent != null) {
            return new IntentParcel(intent);
        }
        return null;
    }
}
