/*
 * Declares the callbacks that deliver stream events keyed by stream id: request headers, response
 * headers, data and resets. DEFAULT is an instance that accepts every event.
 */
package http2

import okio.BufferedSource

interface Listener {
    fun onRequest(streamId: Int, requestHeaders: List<*>): Boolean

    fun onHeaders(streamId: Int, responseHeaders: List<*>, inFinished: Boolean): Boolean

    fun onData(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean

    fun onReset(streamId: Int, errorCode: ErrorCode)

    companion object {
        /**
         * A Listener implementation that by default does nothing except for [onData], which consumes the stream and drops data.
         */
        @JvmField val DEFAULT: Listener = object : Listener {
            override fun onRequest(streamId: Int, requestHeaders: List<*>): Boolean {
                return true
            }

            override fun onHeaders(streamId: Int, responseHeaders: List<*>, inFinished: Boolean): Boolean {
                return true
            }

            override fun onData(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean {
                // The data is read from the source passed in. Even this implementation, which
                // ignores the data, skips exactly length bytes, so the source is left just after
                // this payload.
                source.skip(length.toLong())
                return true
            }

            override fun onReset(streamId: Int, errorCode: ErrorCode) = Unit
        }
    }
}
