/*
 * Models one side of a size as either a positive pixel count or Undefined.
 */
package app.size

sealed class Dimension {
    /**
     * Size in integer number of pixels.
     */
    class Px(@JvmField val pixels: Int) : Dimension() {
        init {
            // Zero or a negative value throws IllegalArgumentException, so each Px is at least 1.
            require(pixels > 0) { "px must be > 0." }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Px && pixels == other.pixels
        }

        /**
         * The hash is the pixel count itself, which matches equals.
         */
        override fun hashCode() = pixels

        override fun toString() = pixels.toString()
    }

    object Undefined : Dimension() {
        override fun toString() = "Dimension.Undefined"
    }
}
