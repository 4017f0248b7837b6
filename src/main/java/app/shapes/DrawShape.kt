package app.shapes

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.particles.Particle
import app.physics.CornerShape

/**
 * Draws a particle's shape at its location in its current colour: a circle as wide as the
 * particle, a square, or a rectangle whose height is the given fraction of its width.
 */
fun drawShape(shape: CornerShape, scope: DrawScope, particle: Particle) {
    val width = particle.cycleLength
    val color = Color(particle.color)
    val location = Offset(particle.location.x, particle.location.y)
    when (shape) {
        is CornerShape.CircleShape -> scope.drawCircle(color, radius = width / 2, center = location + Offset(width / 2, width / 2))
        is CornerShape.RectangleShape -> scope.drawRect(color, topLeft = location, size = Size(width, width))
        is CornerShape.PercentCornerShape -> scope.drawRect(color, topLeft = location, size = Size(width, width * shape.percent))
        else -> Unit
    }
}
