package unnamed

import kotlin.sequences.SequenceScope

object Mp4AtomScanner {

    // Yields each parsed box from start on, stopping at the first box that would pass end.
    suspend fun SequenceScope<EbmlElement>.yieldBoxes(start: Int, end: Int, data: ByteArray) {
        var offset = start
        while (offset < end) {
            val box = ChapterParser.readElement(data, offset)
            // A parse failure or an overrun ends the whole sequence instead of skipping that box.
            if (box == null || box.dataStart > end) return
            yield(box)
            // A null next offset also ends iteration.
            offset = box.resolveSize(end) ?: return
        }
    }

    // SnapshotIdSet.iterator()'s body (Compose runtime), filed here by the minifier. Its fields are private
    // there (only synthetic accessors), so it cannot be built outside the library; the library's own
    // iterator() is the one in use, and this copy stays out of the build.
    /*
    // Yields the extra ids first, then the set bits of the low and high words offset by base.
    suspend fun SequenceScope<Int>.yieldMembers(set: IdBitSet) {
        val extra = set.extraIds
        if (extra != null) {
            // Extra ids are yielded as they are, without being checked against the bits.
            for (id in extra) {
                yieldValue(id)
            }
        }
        if (set.lowBits != 0L) {
            for (i in 0 until 64) {
                if ((set.lowBits and (1L shl i)) != 0L) {
                    yieldValue(set.base + i)
                }
            }
        }
        if (set.highBits != 0L) {
            for (i in 0 until 64) {
                // High-word bits map to base + 64 through base + 127.
                if (((1L shl i) and set.highBits) != 0L) {
                    yieldValue(i + 64 + set.base)
                }
            }
        }
    }
    */
}
