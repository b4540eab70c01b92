package analytics;

import android.content.Context;

import java.util.LinkedHashMap;

import logging.Logger2;

/**
 * User attributes for analytics: each value is kept under its attribute name (value first, name
 * second) in attributes, the latest value winning, and logged under the tag "Analytics".
 */
public final class Analytics {
    public static final String USER_ID = "USER_ATTRIBUTE_UNIQUE_ID";
    public static final String USER_PHONE = "USER_ATTRIBUTE_USER_MOBILE";
    public static final String USER_EMAIL = "USER_ATTRIBUTE_USER_EMAIL";
    public static final String USER_DOB = "USER_ATTRIBUTE_USER_BDAY";
    public static final LinkedHashMap<String, Object> attributes = new LinkedHashMap<>();

    private Analytics() {
    }

    public static void setUserProperty(Context context, Object value, String name) {
        synchronized (attributes) {
            attributes.put(name, value);
        }
        Logger2.log("Analytics", name + " = " + value);
    }

    public static void setUserId(Context context, int userId) {
        setUserProperty(context, userId, USER_ID);
    }

    public static void setUserPhone(Context context, String phone) {
        setUserProperty(context, phone, USER_PHONE);
    }

    public static void setUserEmail(Context context, String email) {
        setUserProperty(context, email, USER_EMAIL);
    }

    public static void setUserDob(Context context, String dateOfBirth) {
        setUserProperty(context, dateOfBirth, USER_DOB);
    }
}
