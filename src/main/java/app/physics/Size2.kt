/*
 * Holds the size in dp, the mass and the mass variance. It requires a non-zero mass and offers
 * three presets.
 */
package app.physics

data class Size2(
    val sizeInDp: Int,
    val mass: Float = 5f,
    val massVariance: Float = 0.2f,
) {
    init {
        // Zero mass is rejected with an IllegalArgumentException when the object is built.
        require(mass != 0f) { "mass=$mass must be != 0" }
    }

    override fun toString(): String = "Size(sizeInDp=$sizeInDp, mass=$mass, massVariance=$massVariance)"

    companion object {
        /**
         * The presets grow in dp and mass together, and all of them keep the default variance of
         * 0.2.
         */
        val Small = Size2(sizeInDp = 6, mass = 4f)
        val Medium = Size2(sizeInDp = 8, mass = 5f)
        val Large = Size2(sizeInDp = 10, mass = 6f)
    }
}
