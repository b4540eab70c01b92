package push;

/**
 * The FCM push helper that PushHelperLog's messages are about; the messages read nothing from it.
 */
public final class b_2 {
}
