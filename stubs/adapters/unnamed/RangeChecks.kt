// Hands on to okio's internal checkOffsetAndCount (facade okio.-SegmentedByteString, whose name Java cannot write).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

object RangeChecks {
    @JvmStatic fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) = okio.checkOffsetAndCount(size, offset, byteCount)
}
