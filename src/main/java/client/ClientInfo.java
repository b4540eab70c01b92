package client;

/**
 * Which ads client is asking: its version string, given to the loader it builds.
 */
public final class ClientInfo {
    public final String version;

    public ClientInfo(String version) {
        this.version = version;
    }
}
