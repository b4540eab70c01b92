package app.account;

/**
 * Builds the keys of an asset-pack state bundle: a value of one pack is stored under
 * "name.pack", a value of one slice of a pack under "name.pack.slice".
 */
public final class BundleKeys {
    private BundleKeys() {
    }

    public static String packKey(String name, String packName) {
        return String.format("%s.%s", name, packName);
    }

    public static String sliceKey(String name, String packName, String sliceId) {
        return String.format("%s.%s.%s", name, packName, sliceId);
    }
}
