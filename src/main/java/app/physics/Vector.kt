/*
 * A mutable 2D vector that is changed in place, so every holder of a shared instance sees the
 * change.
 */
package app.physics

data class Vector(
    var x: Float = 0f,
    var y: Float = 0f,
) {
    operator fun plusAssign(v: Vector) {
        x += v.x
        y += v.y
    }

    fun addScaled(v: Vector, scale: Float) {
        // For example, (1, 2) after addScaled((3, 4), 0.5) becomes (2.5, 4).
        x += v.x * scale
        y += v.y * scale
    }

    fun scale(scale: Float) {
        x *= scale
        y *= scale
    }
}
