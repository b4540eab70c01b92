/*
 * Maps a completed task's Bundle to an IntentParcel holding its notification_data Intent, or null
 * when absent; a failed task makes getResult throw, so failures propagate.
 */
package app.dispatch;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class NotificationDataReader implements Continuation {
    public static final NotificationDataReader notificationReader = new NotificationDataReader();

    @Override
    public final Object then(Task task) {
        Bundle bundle = (Bundle) task.getResult();
        Intent intent = (Intent) bundle.getParcelable("notification_data");
        if (intent != null) {
            return new IntentParcel(intent);
        }
        return null;
    }
}
