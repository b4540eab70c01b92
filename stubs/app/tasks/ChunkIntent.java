// Stand-in for Play Core's asset-pack chunk extraction state (Play Core / asset-delivery is not
// served): whether the chunk's download intent (its data) has arrived.
package app.tasks;

public final class ChunkIntent {
    public boolean present;
}
