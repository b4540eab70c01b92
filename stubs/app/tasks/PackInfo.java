// Stand-in for Play Core's asset-pack location (Play Core / asset-delivery is not served): an
// installed pack, its version and the folder its files are in.
package app.tasks;

public final class PackInfo {
    public final String packName;
    public final long packVersion;
    public final String path;

    public PackInfo(String packName, long packVersion, String path) {
        this.packName = packName;
        this.packVersion = packVersion;
        this.path = path;
    }
}
