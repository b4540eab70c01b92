package app.callbacks2;

import android.os.Bundle;

import java.util.EnumMap;

/**
 * The storage consents measurement works with, and the source that set them (a lower source value
 * takes precedence: -10 the manifest, 30 the init bundle, 100 never set).
 */
public final class ConsentSettings {
    public final EnumMap<ConsentType, ConsentStatus> statuses;
    public final int source;

    public ConsentSettings(int source) {
        this(new EnumMap<>(ConsentType.class), source);
    }

    public ConsentSettings(EnumMap map, int source) {
        this.statuses = new EnumMap<>(ConsentType.class);
        this.statuses.put(ConsentType.AD_STORAGE, ConsentStatus.UNINITIALIZED);
        this.statuses.put(ConsentType.ANALYTICS_STORAGE, ConsentStatus.UNINITIALIZED);
        this.statuses.putAll(map);
        this.source = source;
    }

    /** Whether a value from source may replace one from current. */
    public static boolean hasPrecedence(int source, int current) {
        return source <= current;
    }

    /** The ad and analytics storage answers a bundle holds ("granted" or "denied"). */
    public static ConsentSettings fromBundle(int source, Bundle bundle) {
        EnumMap<ConsentType, ConsentStatus> map = new EnumMap<>(ConsentType.class);
        map.put(ConsentType.AD_STORAGE, ConsentStatus.parse(bundle.getString(ConsentType.AD_STORAGE.key)));
        map.put(ConsentType.ANALYTICS_STORAGE, ConsentStatus.parse(bundle.getString(ConsentType.ANALYTICS_STORAGE.key)));
        return new ConsentSettings(map, source);
    }

    /** Granted unless denied: a consent not given yet does not hold measurement back. */
    public boolean isGranted(ConsentType type) {
        return statuses.get(type) != ConsentStatus.DENIED;
    }

    @Override
    public String toString() {
        return "source=" + source + " " + statuses;
    }
}
