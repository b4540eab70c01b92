package device.session;

import android.content.ContentResolver;

/**
 * The device session that AndroidIdReader fills: where the ids are read from, and the ids read.
 */
public final class SessionProvider {
    public final ContentResolver contentResolver;
    public String androidId;
    public String gsfId;

    public SessionProvider(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }
}
