/*
 * Decompresses one raw deflate message at a time. The input is copied to a staging buffer with
 * four bytes appended, then inflated into the caller's buffer until all of it has been consumed.
 */
package app.compression

import okio.Buffer
import okio.InflaterSource
import java.io.Closeable
import java.util.zip.Inflater

class MessageInflater(
    private val resetEachMessage: Boolean,
) : Closeable {
    private val buffer: Buffer = Buffer()
    private val inflater: Inflater =
        Inflater(
            /* nowrap = */
            true,
        )

    private val inflaterSource: InflaterSource =
        InflaterSource(
            source = buffer,
            inflater = inflater,
        )

    fun inflate(buffer: Buffer) {
        require(this.buffer.size == 0L)

        if (resetEachMessage) inflater.reset()

        this.buffer.writeAll(buffer)
        this.buffer.writeInt(
            i = 0x0000FFFF, /* default tail */
        )

        // Sets the target as the inflater's running input count plus everything staged; for
        // example, 100 bytes already read and 10 message bytes plus 4 gives 114.
        val expectedBytesRead = inflater.bytesRead + this.buffer.size
        do {
            inflaterSource.readOrInflate(
                sink = buffer,
                byteCount = Long.MAX_VALUE,
            )
        } while (inflater.bytesRead < expectedBytesRead)
    }

    override fun close() = inflaterSource.close()
}
