/*
 * Holds JSON options plus a type registry and encodes one value to a JSON string through a given
 * serializer. encode takes a char buffer from the shared CHARS pool or makes one, and runs
 * ValueEncoder.write. It reads the string before releasing the writer. DEFAULT is a ready-made
 * instance built on DefaultTypeRegistry.INSTANCE.
 */
package json2;

import androidx.media.o_2;

import collection.CharArrayStack;
import encoding.ValueEncoder;
import output.BufferPools;
import output.JsonStringWriter;
import pool.ArrayPool;
import registry.DefaultTypeRegistry;
import registry.TypeRegistry;
import serializer.ValueSerializer;

public abstract class JsonConfig {

    public final JsonOptions config;

    public final TypeRegistry typeInfoMode;

    /**
     * Options are positional; besides the booleans it passes a four-space string, the string
     * "type" and TypeInfoMode.POLYMORPHIC.
     */
    public static final DefaultJsonConfig DEFAULT =
            new DefaultJsonConfig(
                    new JsonOptions(
                            false,
                            false,
                            false,
                            false,
                            false,
                            true,
                            "    ",
                            false,
                            false,
                            "type",
                            false,
                            true,
                            false,
                            false,
                            TypeInfoMode.POLYMORPHIC
                    ),
                    DefaultTypeRegistry.INSTANCE
            );

    public JsonConfig(JsonOptions config, TypeRegistry typeInfoMode) {
        this.config = config;
        this.typeInfoMode = typeInfoMode;
        new o_2();
    }

    public final <I> String encode(
            ValueSerializer<I> serializer, I value
    ) {
        JsonStringWriter writer = new JsonStringWriter();

        // Reuse a pooled char buffer when one is available.
        ArrayPool pool = BufferPools.CHARS;
        char[] buffer;
        // The pool is shared across callers, so taking a buffer and lowering totalSize happen
        // under its lock; totalSize drops by the taken array's length, e.g. by 512 for a 512-char
        // buffer.
        synchronized (pool) {
            CharArrayStack arrays = (CharArrayStack) pool.arrays;
            boolean empty = arrays.isEmpty();
            buffer = null;
            char[] pooled = (char[]) (empty ? null : arrays.removeLast());
            if (pooled != null) {
                pool.totalSize -= pooled.length;
                buffer = pooled;
            }
        }
        // With an empty pool a fresh 128-char array is used.
        writer.array = buffer == null ? new char[128] : buffer;

        String json;
        try {
            ValueEncoder.write(this, writer, serializer, value);
            // The string is read before release in the finally block, which runs even when write
            // throws.
            json = writer.toString();
        } finally {
            writer.release();
        }

        return json;
    }
}
