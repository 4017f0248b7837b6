/*
 * Compresses each message as raw deflate data into a private staging buffer, then moves the result
 * back into the caller's buffer. The deflater keeps its history between calls unless
 * resetEachMessage is true.
 */
package app.compression

import okio.Buffer
import okio.ByteString
import okio.DeflaterSink
import java.io.Closeable
import java.util.zip.Deflater

class MessageDeflater(
    private val resetEachMessage: Boolean,
) : Closeable {
    private val buffer: Buffer = Buffer()
    private val deflater: Deflater =
        Deflater(
            /* level = */
            Deflater.DEFAULT_COMPRESSION, /* nowrap = */
            true,
        )

    private val deflaterSink: DeflaterSink =
        DeflaterSink(
            sink = buffer,
            deflater = deflater,
        )

    private fun Buffer.endsWith(suffix: ByteString): Boolean =
        rangeEquals(offset = size - suffix.size, bytes = suffix)

    fun deflate(buffer: Buffer) {
        // Staging must start empty, which holds because each call ends by draining it.
        require(this.buffer.size == 0L)

        if (resetEachMessage) deflater.reset()

        deflaterSink.write(source = buffer, byteCount = buffer.size)
        deflaterSink.flush()

        // split off 4 bytes tail
        if (this.buffer.endsWith(ColorDefaults.defaultColor)) {
            // When the output ends with the matching tail, its last 4 bytes are cut off in place;
            // otherwise one zero byte is appended.
            this.buffer.readAndWriteUnsafe().use {
                it.resizeBuffer(newSize = this.buffer.size - 4)
            }
        } else {
            this.buffer.writeByte(0)
        }

        // Moves the result into the caller's buffer, which the sink write has already emptied.
        buffer.write(source = this.buffer, byteCount = this.buffer.size)
    }

    override fun close() = deflaterSink.close()
}
