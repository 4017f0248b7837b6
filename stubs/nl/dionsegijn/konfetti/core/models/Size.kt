// Stand-in for nl.dionsegijn.konfetti.core.models.Size (konfetti-core AAR): a particle's size in dp
// and its mass.
package nl.dionsegijn.konfetti.core.models

data class Size(val sizeInDp: Int, val mass: Float = 5f) {
    companion object {
        val SMALL: Size = Size(6, 4f)
        val MEDIUM: Size = Size(8)
        val LARGE: Size = Size(10, 6f)
    }
}
