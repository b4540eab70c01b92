package app.resolve;

/**
 * What a ResolverFactory picked: the local and remote ids it saw and which one it chose
 * (0 none, -1 local, 1 remote).
 */
public final class ResolverInstance {
    public int localId;
    public int remoteId;
    public int selection;
}
