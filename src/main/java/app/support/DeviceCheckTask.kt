/*
 * Runs one of several unrelated tasks chosen by caseIndex, casting input and source to the types
 * that branch expects, so a mismatched pairing fails with ClassCastException. Branch 2 copies
 * device risk signals from a source JSON object into a label object as string flags. Branch 3
 * hashes the source bytes with the MessageDigest algorithm named by input. Branch 6 builds a
 * name-to-index map from a descriptor's elements.
 */
package app.support

import java.io.File
import java.security.MessageDigest
import java.util.Collections
import java.util.LinkedHashMap
import java.util.regex.Pattern

import org.json.JSONObject

class DeviceCheckTask(
    private val caseIndex: Int,
    private val input: Any,
    private val source: Any
) : () -> Any? {
    override fun invoke(): Any? =
        when (caseIndex) {
            2 -> {
                val json = input as JSONObject
                val riskData = source as JSONObject
                json.put("root", riskData.optString("root"))
                // A missing or zero debug value gives "false"; any positive count gives "true".
                json.put("debug", (riskData.optInt("debug") > 0).toString())
                val filesAbsolutePath = riskData.optString("filesAbsolutePath")
                val packageName = riskData.optString("packageName")
                val pattern = Pattern.compile(packageName)
                val matcher = pattern.matcher(filesAbsolutePath)
                // Splits the path around each package-name match, in the manner of String.split;
                // with no match the whole path is the single piece.
                val dirList: MutableList<String> = if (!matcher.find()) {
                    Collections.singletonList(filesAbsolutePath.toString())
                } else {
                    val result: MutableList<String> = ArrayList(10)
                    var start = 0
                    do {
                        result.add(filesAbsolutePath.subSequence(start, matcher.start()).toString())
                        start = matcher.end()
                    } while (matcher.find())
                    result.add(filesAbsolutePath.subSequence(start, filesAbsolutePath.length).toString())
                    result
                }
                // Trailing empty pieces are dropped, so a path ending right at the package name
                // gives no empty last entry.
                val dirArray = dirList.dropLastWhile { it.isEmpty() }.toTypedArray()
                // The path before the package name counts as "multiple" when it has extra segments or does not end in user "0".
                val multi = if (dirArray.isNotEmpty()) {
                    val firstDir = dirArray[0]
                    val separator = File.separator
                    // For "/data/user/0/com.example/files" the first piece is "/data/user/0/",
                    // which splits to "", "data", "user", "0": four parts ending in "0", so
                    // multiple is "false"; with "/data/user/10/" the last part is "10" and it
                    // becomes "true".
                    val maxParts = if (firstDir.startsWith(separator)) 4 else 3
                    val parts = firstDir.split(Regex(separator)).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (parts.size > maxParts || "0" != parts.lastOrNull()) "true" else "false"
                } else {
                    "false"
                }
                json.put("multiple", multi)
                json.put("xposed", riskData.optString("xposed"))
                json.put("magisk", riskData.optString("magisk"))
                val hook = riskData.optString("hook")
                // Only presence matters here: any non-empty hook text is reported as "true".
                val hookStr = if (hook.isEmpty()) "false" else "true"
                json.put("hook", hookStr)
                val emulator = riskData.optString("emulator")
                json.put("emulator", emulator)
                val vpn = riskData.optString("vpn")
                json.put("vpn", vpn)
            }
            // The digest of source is passed straight to q9.a_2.g; an unknown algorithm name makes
            // getInstance throw.
            3 -> q9.a_2.g(
                MessageDigest.getInstance(input as String).also { 
                    it.update(source as ByteArray) 
                }.digest()
            )
            4 -> {
                input as lf.a_2
                // This path always ends in a NullPointerException.
                throw NullPointerException()
            }
            5 -> cf.p_2.b(
                input as String,
                jf.m_2.d,
                arrayOf<jf.e_2>(),
                e1.r_2(source as lf.a_2, 11)
            )
            6 -> {
                val descriptor = input as jf.e_2
                val config = source as mf.c_2
                val map = LinkedHashMap<String, Int>()
                // Names are lowercased only when both the config flag and the descriptor kind
                // check hold; otherwise only annotated alternate names are registered.
                val lowercaseNames = config.a.m && descriptor.b() == jf.k_2.a
                nf.e_2.b(descriptor, config)
                val count = descriptor.c()
                for (index in 0 until count) {
                    val namesAnnotation = (descriptor.f(index) as Iterable<*>)
                        .filterIsInstance<mf.g_2>()
                        .singleOrNull()
                    namesAnnotation?.names()?.forEach { name ->
                        nf.e_2.a(map, descriptor, if (lowercaseNames) name.lowercase() else name, index)
                    }
                    val elementName = if (lowercaseNames) descriptor.d(index).lowercase() else null
                    if (elementName != null) {
                        nf.e_2.a(map, descriptor, elementName, index)
                    }
                }
                // An empty map is swapped for the shared empty map so callers never get the
                // mutable instance in that case.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            else -> {
                val descriptor = input as jf.e_2
                val count = descriptor.c()
                val names = arrayOfNulls<String>(count)
                if (count > 0) {
                    descriptor.d(0)
                    a0.g_2.t(source)
                    // A non-empty descriptor always ends in a NullPointerException here.
                    throw NullPointerException()
                }
                // Reached only when count is zero, so the returned array is always empty.
                names
            }
        }
}
