// Stand-in for Play Core's asset-pack slice extraction state (Play Core / asset-delivery is not
// served): one slice of a pack, its expected hash and size, its chunks, and how it is packed (at most
// one of compressionFormat and patchFormat is non-zero).
package app.tasks;

import java.util.List;

public final class ModuleChunk {
    public final String sliceId;
    public final String uncompressedHashSha256;
    public final long uncompressedSize;
    public final List chunkStates;
    public final int compressionFormat;
    public final int patchFormat;

    public ModuleChunk(String sliceId, String uncompressedHashSha256, long uncompressedSize, List chunkStates, int compressionFormat, int patchFormat) {
        this.sliceId = sliceId;
        this.uncompressedHashSha256 = uncompressedHashSha256;
        this.uncompressedSize = uncompressedSize;
        this.chunkStates = chunkStates;
        this.compressionFormat = compressionFormat;
        this.patchFormat = patchFormat;
    }
}
