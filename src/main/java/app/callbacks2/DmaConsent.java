package app.callbacks2;

import android.os.Bundle;

import java.util.EnumMap;

/**
 * The ad user data consent (EU Digital Markets Act) and its source, stored as the text
 * "source;status" (status granted, denied or unset).
 */
public final class DmaConsent {
    public final EnumMap<ConsentType, ConsentStatus> statuses;
    public final int source;
    public final Boolean isDmaRegion;
    public final String cpsDisplayString;
    public final String serialized;

    public DmaConsent(EnumMap map, int source, Boolean isDmaRegion, String cpsDisplayString) {
        this.statuses = new EnumMap<>(ConsentType.class);
        this.statuses.put(ConsentType.AD_USER_DATA, ConsentStatus.UNINITIALIZED);
        this.statuses.putAll(map);
        this.source = source;
        this.isDmaRegion = isDmaRegion;
        this.cpsDisplayString = cpsDisplayString;
        ConsentStatus status = statuses.get(ConsentType.AD_USER_DATA);
        this.serialized = source + ";" + (status == ConsentStatus.GRANTED ? "granted" : status == ConsentStatus.DENIED ? "denied" : "unset");
    }

    public DmaConsent(Boolean adUserData, int source, Boolean isDmaRegion, String cpsDisplayString) {
        this(statusMap(adUserData == null ? ConsentStatus.UNINITIALIZED : adUserData ? ConsentStatus.GRANTED : ConsentStatus.DENIED),
                source, isDmaRegion, cpsDisplayString);
    }

    private static EnumMap<ConsentType, ConsentStatus> statusMap(ConsentStatus status) {
        EnumMap<ConsentType, ConsentStatus> map = new EnumMap<>(ConsentType.class);
        map.put(ConsentType.AD_USER_DATA, status);
        return map;
    }

    /** The consent stored as text; nothing stored reads as unset with source 100. */
    public static DmaConsent parse(String text) {
        if (text == null || !text.contains(";")) {
            return new DmaConsent(statusMap(ConsentStatus.UNINITIALIZED), 100, null, null);
        }
        String[] parts = text.split(";", 2);
        int source;
        try {
            source = Integer.parseInt(parts[0]);
        } catch (NumberFormatException e) {
            source = 100;
        }
        return new DmaConsent(statusMap(ConsentStatus.parse(parts[1])), source, null, null);
    }

    /** The ad user data answer a bundle holds. */
    public static DmaConsent fromBundle(int source, Bundle bundle) {
        return new DmaConsent(statusMap(ConsentStatus.parse(bundle.getString(ConsentType.AD_USER_DATA.key))), source, null, null);
    }

    /** The bundle's allow_personalized_ads answer ("true" or "false"), or null when it has none. */
    public static Boolean adPersonalization(Bundle bundle) {
        String value = bundle.getString("allow_personalized_ads");
        return value == null ? null : Boolean.valueOf(value);
    }

    @Override
    public String toString() {
        return serialized;
    }
}
