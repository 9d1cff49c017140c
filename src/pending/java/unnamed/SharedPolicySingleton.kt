/*
 * Implements many small interfaces in one class and picks some behaviour by its kind field.
 * equivalent and toString switch on kind; the other overrides give fixed answers or delegate to
 * ArrangementMath. estimatePrefetchBytes walks MP4 box headers fetched through a RangeReader,
 * decoding sizes with readUInt32, and turns what it finds into a byte count. The companion holds
 * shared instances built with fixed kinds, plus gradient factories that pack offsets through
 * CoreFunctions.packOffset and build a GradientFill.
 */
package unnamed

import android.net.Uri
import java.io.IOException
import javax.net.ssl.SSLSocket

class SharedPolicySingleton(@JvmField val kind: Int) :
    ByteSource, LongMapper, ColorProvider, AsyncScopeProvider, EqualityPolicy, SpacingProvider,
    HorizontalPlacement, VerticalPlacement, SocketAdapterFactory, SocketMatcher {

    /**
     * The no-argument form uses kind 25, which matches no branch in equivalent or toString, so it
     * gets structural equality and the default toString.
     */
    constructor() : this(25) {
        DefaultState()
    }

    override fun primaryValue(): Float = Float.NaN
    override fun secondaryValue(): Float = 0f
    /**
     * Matching is by class-name prefix only, so subclasses under the same package prefix match
     * too.
     */
    override fun matchesSocket(socket: SSLSocket): Boolean =
        socket::class.java.name.startsWith("com.google.android.gms.org.conscrypt.")
    /**
     * Kind 4 (REFERENTIAL_EQUALITY) compares by identity; every other kind, including 10, uses
     * equals.
     */
    override fun equivalent(a: Any?, b: Any?): Boolean = when (kind) {
        4 -> a === b
        else -> a == b
    }
    override fun colorValue(): Long = PackedColor.DEFAULT
    /**
     * Walks the socket's class and then each superclass until one has the simple name
     * OpenSSLSocketImpl; if the chain reaches Object without a match, an AssertionError is thrown.
     */
    @Throws(NoSuchMethodException::class)
    override fun createSocketAdapter(socket: SSLSocket): TlsSocketAdapter =
        generateSequence<Class<*>>(socket::class.java) { it.superclass }
            .firstOrNull { it.simpleName == "OpenSSLSocketImpl" }?.let { ReflectiveTlsAdapter(it) }
            ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type ${socket::class.java}")
    override fun arrangeHorizontally(
        density: MeasureDensity,
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: DirectionMode,
        out: IntArray,
    ) {
        // The final flag passed to placeItems is true only for directions other than Ltr.
        if (layoutDirection == DirectionMode.Ltr) ArrangementMath.placeItems(totalSize, sizes, out, false)
        else ArrangementMath.placeItems(totalSize, sizes, out, true)
    }
    override fun mapValue(value: Long): Long = value
    /**
     * As a ByteSource it cannot be opened or read, reports no Uri, and ignores listeners and
     * close.
     */
    override fun open(spec: SourceSpec): Long = throw IOException("PlaceholderDataSource cannot be opened")
    override fun addTransferListener(listener: TransferObserver) {}
    override fun asyncScope(): AsyncScope? = null
    override fun read(buffer: ByteArray, offset: Int, length: Int): Int = throw UnsupportedOperationException()
    override fun getUri(): Uri? = null

    /**
     * Only kinds 0, 4, 10 and 24 have names; all others fall back to the identity-based default.
     */
    override fun toString(): String = when (kind) {
        0 -> "coil.request.NullRequestData"
        4 -> "ReferentialEqualityPolicy"
        10 -> "StructuralEqualityPolicy"
        24 -> "Arrangement#Center"
        else -> super.toString()
    }

    override fun close() {}

    /**
     * Vertical placement always passes false as the final flag, whatever the scope.
     */
    override fun arrangeVertically(totalSize: Int, scope: MeasureScopeRef, sizes: IntArray, out: IntArray) =
        ArrangementMath.placeItems(totalSize, sizes, out, false)

    /**
     * Walks the top-level MP4 box headers read through [reader] and returns a byte count
     * bounded by [totalLength], or null when a header cannot be read.
     */
    suspend fun estimatePrefetchBytes(totalLength: Long, reader: RangeReader): Long? {
        var position = 0L
        var checked = 0
        // At most 32 top-level boxes are examined before the 4194304-byte default cap is returned.
        val maxBoxes = 32
        while (checked < maxBoxes) {
            val header = reader.readRange(position, 16) as ByteArray? ?: return null
            if (header.size < 8) return null
            var boxSize = readUInt32(header, 0)
            // A size of 1 means a 64-bit size follows the type.
            val extended = boxSize == 1L
            if (extended) {
                // A set top bit in the 64-bit size would give a negative Long, so such a header is
                // rejected.
                if (header.size < 16 || header[8] < 0) return null
                boxSize = (readUInt32(header, 8) shl 32) or readUInt32(header, 12)
            }
            val type = String(header, 4, 4, TextCharsets.DEFAULT)
            // The first box must have one of the listed types; otherwise the data is not treated
            // as a box stream and the default cap applies.
            if (position == 0L &&
                !listOf("ftyp", "moov", "free", "wide", "skip", "uuid", "mdat").contains(type)
            ) {
                return minOf(4194304L, totalLength)
            }
            val headerSize = if (extended) 16 else 8
            // A size smaller than its own header cannot be walked, and an mdat reached before moov
            // means the index is not near the start, so both return the cap.
            if (boxSize < headerSize) return minOf(4194304L, totalLength)
            if (type == "mdat") return minOf(4194304L, totalLength)
            // A box running past the end means the whole length is needed.
            if (boxSize > totalLength - position) return totalLength
            val boxEnd = position + boxSize
            // Example: ftyp of 32 bytes at 0, then moov of 1000 bytes at 32, gives boxEnd 1032 and
            // returns min(1032 + 3145728, totalLength).
            if (type == "moov") return minOf(boxEnd + 3145728L, totalLength)
            position = boxEnd
            // If no further 16-byte header fits after this box, the whole length is returned.
            if (boxEnd + 16L > totalLength) return totalLength
            checked++
        }
        return minOf(4194304L, totalLength)
    }

    companion object {
        @JvmField
        var lazyRecord: LazyRecord? = null

        /**
         * Kinds 4 and 10 here are the values equivalent and toString check for.
         */
        @JvmField val NULL_REQUEST_DATA = SharedPolicySingleton(0)
        @JvmField val VARIANT_1 = SharedPolicySingleton(1)
        @JvmField val VARIANT_2 = SharedPolicySingleton(2)
        @JvmField val VARIANT_3 = SharedPolicySingleton(3)
        @JvmField val REFERENTIAL_EQUALITY = SharedPolicySingleton(4)
        @JvmField val VARIANT_5 = SharedPolicySingleton(5)
        @JvmField val VARIANT_6 = SharedPolicySingleton(6)
        @JvmField val VARIANT_7 = SharedPolicySingleton(7)
        @JvmField val CODED_10 = CodedSingleton(10)
        @JvmField val CODED_11 = CodedSingleton(11)
        @JvmField val CODED_12 = CodedSingleton(12)
        @JvmField val CODED_13 = CodedSingleton(13)
        @JvmField val VARIANT_9 = SharedPolicySingleton(9)
        @JvmField val STRUCTURAL_EQUALITY = SharedPolicySingleton(10)
        @JvmField val VARIANT_11 = SharedPolicySingleton(11)
        @JvmField val CODED_15 = CodedSingleton(15)
        @JvmField val CODED_16 = CodedSingleton(16)
        @JvmField val VARIANT_13 = SharedPolicySingleton(13)
        @JvmField val VARIANT_14 = SharedPolicySingleton(14)
        @JvmField val VARIANT_15 = SharedPolicySingleton(15)
        @JvmField val CODED_22 = CodedSingleton(22)
        @JvmField val DEFAULT_HOLDER = DefaultHolder()

        /**
         * The gradient runs along the y axis at x 0; endY defaults to positive infinity.
         */
        @JvmStatic
        fun verticalGradientOf(
            stops: Array<out ValuePair<*, *>>,
            startY: Float = 0.0f,
            endY: Float = Float.POSITIVE_INFINITY,
        ): GradientFill =
            linearGradientOf(stops.copyOf(), CoreFunctions.packOffset(0.0f, startY), CoreFunctions.packOffset(0.0f, endY))

        @JvmStatic
        fun horizontalGradientOf(
            stops: Array<out ValuePair<*, *>>,
            endX: Float = Float.POSITIVE_INFINITY,
        ): GradientFill =
            linearGradientOf(stops.copyOf(), CoreFunctions.packOffset(0.0f, 0.0f), CoreFunctions.packOffset(endX, 0.0f))

        /**
         * Each stop's first is cast to Number as its offset and its second to PackedColor as its
         * colour; a stop of other types throws ClassCastException.
         */
        @JvmStatic
        fun linearGradientOf(stops: Array<out ValuePair<*, *>>, start: Long, end: Long): GradientFill {
            val colors = ArrayList<Any?>(stops.size)
            for (stop in stops) {
                colors.add(stop.second as PackedColor)
            }
            val offsets = ArrayList<Float>(stops.size)
            for (stop in stops) {
                offsets.add((stop.first as Number).toFloat())
            }
            return GradientFill(colors, offsets, start, end)
        }

        // Reads four bytes as a big-endian unsigned value.
        @JvmStatic
        fun readUInt32(bytes: ByteArray, offset: Int): Long {
            // Each byte is masked with 0xff before shifting so a negative byte does not
            // sign-extend; bytes 00 00 01 00 give 256.
            val high = ((bytes[offset].toLong() and 0xffL) shl 24) or
                ((bytes[offset + 1].toLong() and 0xffL) shl 16) or
                ((bytes[offset + 2].toLong() and 0xffL) shl 8)
            return (bytes[offset + 3].toLong() and 0xffL) or high
        }

        @JvmStatic
        fun verticalGradientOfColors(
            colors: List<*>,
            startY: Float = 0.0f,
            endY: Float = Float.POSITIVE_INFINITY,
        ): GradientFill {
            val start = CoreFunctions.packOffset(0.0f, startY)
            val end = CoreFunctions.packOffset(0.0f, endY)
            // Offsets are passed as null, leaving stop positions to GradientFill.
            return GradientFill(colors, null, start, end)
        }
    }
}
