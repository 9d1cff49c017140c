package unnamed

import java.io.FilterInputStream
import kotlin.Unit
import java.io.InputStream

/**
 * Passes reads through and reports the running total of bytes consumed (read or skipped) after every
 * call that consumed some, so a parser reading a downloaded file can show how far it got.
 */
class CountingInputStream(
    input: InputStream,
    private val onCount: (Long) -> Unit,
) : FilterInputStream(input) {
    private var count = 0L

    override fun read(): Int {
        val byte = super.read()
        if (byte >= 0) advance(1)
        return byte
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        val read = super.read(buffer, offset, length)
        if (read > 0) advance(read.toLong())
        return read
    }

    override fun skip(n: Long): Long {
        val skipped = super.skip(n)
        if (skipped > 0) advance(skipped)
        return skipped
    }

    // Marks are not supported, so the total never has to go back.
    override fun markSupported(): Boolean = false

    private fun advance(bytes: Long) {
        count += bytes
        onCount(count)
    }
}
