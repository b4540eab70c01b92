package device.info

/**
 * The /proc/cpuinfo keys that CpuInfoReader collects.
 */
internal val cpuInfoKeys: Set<String> = setOf(
    "Hardware",
    "Processor",
    "model name",
    "CPU implementer",
    "CPU architecture",
    "CPU variant",
    "CPU part",
    "CPU revision"
)

/**
 * What CpuInfoReader read last, by key; empty until it runs.
 */
internal var cpuInfoValues: Map<String, String> = emptyMap()
