package metadata;

import java.nio.ByteBuffer;

/**
 * Where the emoji metadata sits in a font file: the little-endian buffer over the file, the
 * position of the metadata table, the position of its field table and how many entries that holds.
 */
public final class EmojiMetadata {
    public ByteBuffer buffer;
    public int tableOffset;
    public int dataOffset;
    public int entryCount;
}
