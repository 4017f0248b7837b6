// Stand-in for nl.dionsegijn.konfetti.core.models.Shape (konfetti-core AAR): a particle's shape.
package nl.dionsegijn.konfetti.core.models

sealed interface Shape {
    object Circle : Shape

    data class Rectangle(val heightRatio: Float) : Shape

    companion object {
        val Square = Rectangle(1f)
    }
}
