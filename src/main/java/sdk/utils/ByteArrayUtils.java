package sdk.utils;

/**
 * Byte helpers of the SDK.
 */
public final class ByteArrayUtils {

    private ByteArrayUtils() {
    }

    /**
     * Lowercase hex of the bytes, two digits each (a digest of 32 bytes gives 64 characters).
     */
    public static String encode(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }
}
