// Stand-in for androidx.media3.common PlaybackParameters, PlaybackException, VideoSize and Timeline
// (media3-common AAR).
package androidx.media3.common

class PlaybackParameters(@JvmField val speed: Float = 1f, @JvmField val pitch: Float = 1f)

class PlaybackException(message: String?, cause: Throwable?, @JvmField val errorCode: Int) : Exception(message, cause)

class VideoSize(@JvmField val width: Int, @JvmField val height: Int) {
    companion object {
        @JvmField val UNKNOWN = VideoSize(0, 0)
    }
}

abstract class Timeline {
    /**
     * Only isEmpty; media3's Timeline also requires window and period accessors.
     */
    abstract fun isEmpty(): Boolean

    companion object {
        @JvmField val EMPTY: Timeline = object : Timeline() {
            override fun isEmpty() = true
        }
    }
}
