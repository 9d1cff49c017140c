package unnamed

/**
 * How much of a video CachePreloader stores ahead: the app logic that was kept in
 * the merged SharedPolicySingleton (estimatePrefetchBytes, readUInt32), moved here unchanged.
 */
object PrefetchEstimator {

    /**
     * Walks the top-level MP4 box headers read through [reader] and returns a byte count
     * bounded by [totalLength], or null when a header cannot be read.
     */
    suspend fun estimatePrefetchBytes(totalLength: Long, reader: suspend (Long, Int) -> ByteArray?): Long? {
        var position = 0L
        var checked = 0
        val maxBoxes = 32
        // Scans at most 32 top-level boxes.
        while (checked < maxBoxes) {
            // Sixteen bytes are requested so that either header form fits; fewer than 8 cannot
            // hold a size and a type.
            val header = reader(position, 16) ?: return null
            if (header.size < 8) return null
            var boxSize = readUInt32(header, 0)
            // A size of 1 means a 64-bit size follows the type.
            val extended = boxSize == 1L
            if (extended) {
                // A set top bit in a 64-bit size would not fit a positive Long, so it is rejected.
                if (header.size < 16 || header[8] < 0) return null
                // Example: a high word of 1 and a low word of 0 give 4294967296.
                boxSize = (readUInt32(header, 8) shl 32) or readUInt32(header, 12)
            }
            val type = String(header, 4, 4, Charsets.UTF_8)
            // An unknown first box type falls back to the 4 MiB cap.
            if (position == 0L &&
                !listOf("ftyp", "moov", "free", "wide", "skip", "uuid", "mdat").contains(type)
            ) {
                return minOf(4194304L, totalLength)
            }
            val headerSize = if (extended) 16 else 8
            // A size smaller than its header would not advance position.
            if (boxSize < headerSize) return minOf(4194304L, totalLength)
            // Media data before moov also gets the 4 MiB cap.
            if (type == "mdat") return minOf(4194304L, totalLength)
            if (boxSize > totalLength - position) return totalLength
            val boxEnd = position + boxSize
            // Example: a moov ending at 1000000 in a 10000000-byte file gives 4145728.
            if (type == "moov") return minOf(boxEnd + 3145728L, totalLength)
            position = boxEnd
            // Returns the full length when another 16-byte header would not fit.
            if (boxEnd + 16L > totalLength) return totalLength
            checked++
        }
        return minOf(4194304L, totalLength)
    }

    // Reads four bytes as a big-endian unsigned value.
    @JvmStatic
    fun readUInt32(bytes: ByteArray, offset: Int): Long {
        val high = ((bytes[offset].toLong() and 0xffL) shl 24) or
            ((bytes[offset + 1].toLong() and 0xffL) shl 16) or
            ((bytes[offset + 2].toLong() and 0xffL) shl 8)
        return (bytes[offset + 3].toLong() and 0xffL) or high
    }
}
