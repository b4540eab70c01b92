/*
 * Encodes values to JSON text with one shared configuration, and falls back to the value's
 * toString when kotlinx serialization rejects the value.
 */
package sdk.logging

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

internal object JsonUtils {

    /**
     * encodeDefaults writes properties that hold their default values, and explicitNulls writes
     * null properties, so neither kind is left out of the output.
     */
    val json = Json {
        encodeDefaults = true
        explicitNulls = true
    }

    fun <T> serializeSafely(serializer: KSerializer<T>, data: T): String {
        return try {
            json.encodeToString(serializer, data)
        } catch (e: SerializationException) {
            try {
                // The logger's adapters are visited without writing anything
                for (adapter in Logger.instance.b as Set<LogAdapter>) {
                }
            } catch (t: Throwable) {
            }
            // Only SerializationException reaches this fallback, and any other exception from
            // encoding goes up to the caller.
            data.toString()
        }
    }
}
