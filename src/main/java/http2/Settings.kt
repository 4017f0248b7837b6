package http2

/*
 * Settings describes a collection of connection configuration values,
 * indexed by setting id.
 */
class Settings {
    /** Bit field of flags that are set. */
    private var presentFlags: Int = 0

    /** Flag values.  */
    private val values: IntArray = IntArray(COUNT)

    /** Returns -1 if unset. */
    fun getHeaderTableSize(): Int {
        // An unset value is stored as 0, so the presence bit, not the stored value, decides the
        // -1.
        return if (presentFlags and (1 shl HEADER_TABLE_SIZE) != 0) values[HEADER_TABLE_SIZE] else -1
    }

    /**
     * Returns 0 for an unset id. Throws for an id outside 0 until COUNT.
     */
    operator fun get(id: Int): Int = values[id]

    operator fun set(id: Int, value: Int): Settings {
        // Out-of-range ids are ignored and leave the presence bits unchanged. This is still
        // returned so calls can be chained.
        if (id >= 0 && id < values.size) {
            // Bit id marks presence. All COUNT (10) ids fit in the Int.
            presentFlags = presentFlags or (1 shl id)
            values[id] = value
        }
        return this
    }

    /** Returns true if a value has been assigned for the setting `id`.  */
    fun isSet(id: Int): Boolean = presentFlags and (1 shl id) != 0

    /** Returns the number of settings that have values assigned.  */
    fun size(): Int = Integer.bitCount(presentFlags)

    /**
     * Falls back to 65535 when unset.
     */
    fun getInitialWindowSize(): Int = if (presentFlags and (1 shl INITIAL_WINDOW_SIZE) != 0) values[INITIAL_WINDOW_SIZE] else 65535

    /** Returns the max number of concurrent streams, or Integer.MAX_VALUE if unset.  */
    fun getMaxConcurrentStreams(): Int = if (presentFlags and (1 shl MAX_CONCURRENT_STREAMS) != 0) values[MAX_CONCURRENT_STREAMS] else Integer.MAX_VALUE

    /**
     * Copies every value that is set in [other] into these settings, overwriting existing values.
     */
    fun merge(other: Settings) {
        for (i in 0 until COUNT) {
            // Skipping unset entries keeps them from overwriting this instance's values with 0.
            if (!other.isSet(i)) continue
            set(i, other[i])
        }
    }

    fun getMaxFrameSize(defaultValue: Int): Int = if (presentFlags and (1 shl MAX_FRAME_SIZE) != 0) values[MAX_FRAME_SIZE] else defaultValue

    companion object {
        /** Id of the header table size setting.  */
        const val HEADER_TABLE_SIZE: Int = 1

        /** Keep this many streams executing  simultaneously.  */
        const val MAX_CONCURRENT_STREAMS: Int = 4

        /** Size in bytes of the largest frame payload the sender will accept.  */
        const val MAX_FRAME_SIZE: Int = 5

        /** Id of the initial window size setting.  */
        const val INITIAL_WINDOW_SIZE: Int = 7

        /** Total number of known settings.  */
        const val COUNT: Int = 10
    }
}
