/*
 * Parses /proc/cpuinfo into a map of selected keys and their values, then assigns it to
 * cpuInfoValues. tokenizeLine splits each line on ": ". A line adds an entry only when its trimmed
 * first token is in cpuInfoKeys and it has a second token.
 */
package device.info

import java.io.File

internal object CpuInfoReader : () -> Unit {

    override fun invoke() {
        val targetKeys = cpuInfoKeys
        val collected = mutableMapOf<String, String>()

        val cpuInfoFile = File(PATH_CPUINFO)
        if (cpuInfoFile.exists()) {
            val lines = mutableListOf<String>()
            cpuInfoFile.bufferedReader().useLines {
                it.forEach(lines::add)
            }

            lines.forEach { line ->
                if (line.isEmpty()) return@forEach
                val tokens = tokenizeLine(line)
                if (tokens.isEmpty()) return@forEach
                val key = tokens[0].trim()
                // When a key appears again on a later line, as with per-core entries, the later
                // value overwrites the earlier one, so the last occurrence wins.
                if (key.isNotEmpty() && targetKeys.contains(key)) {
                    if (tokens.size > 1) {
                        collected[key] = tokens[1].trim()
                    }
                }
            }
        }

        // The map is assigned even when the file is missing, which leaves cpuInfoValues as an
        // empty map.
        cpuInfoValues = collected
    }

    /**
     * Empty pieces from leading or adjacent delimiters are dropped. For "a: b: c" it returns [a,
     * b, c], so the caller keeps only "b" as the value.
     */
    private fun tokenizeLine(line: String): List<String> {
        if (line.isEmpty() || line == KEY_VALUE_DELIMITER) return emptyList()
        val tokens = mutableListOf<String>()
        var remaining = line
        while (true) {
            val index = remaining.indexOf(KEY_VALUE_DELIMITER)
            if (index == -1) {
                if (remaining.isNotEmpty()) {
                    tokens.add(remaining)
                }
                break
            }
            if (index != 0) {
                tokens.add(remaining.substring(0, index))
            }
            remaining = remaining.substring(index + KEY_VALUE_DELIMITER.length)
        }
        return tokens
    }

    private const val KEY_VALUE_DELIMITER = ": "

    private const val PATH_CPUINFO = "/proc/cpuinfo"
}
