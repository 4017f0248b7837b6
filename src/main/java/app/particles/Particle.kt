/*
 * Moves one particle under gravity and drag each frame and derives the rotation, flicker, alpha
 * and packed color it is drawn with. update adds gravity to the acceleration and then advances the
 * state by the frame time. Once the lifetime runs out, alpha fades, and isDead turns true at zero.
 */
package app.particles

import android.graphics.Rect
import app.physics.CornerShape
import app.physics.Vector
import kotlin.math.abs
import kotlin.math.max

class Particle(
    val location: Vector,
    private val baseColor: Int,
    val cycleLength: Float,
    private val mass: Float,
    val shape: CornerShape,
    private var lifetimeMillis: Long = -1,
    private val fades: Boolean = true,
    private val acceleration: Vector = Vector(0f, 0f),
    private val velocity: Vector = Vector(),
    private val drag: Float,
    private val fadeSpeed: Float = 1f,
    private val spin: Float = 1f,
    private val gravityScale: Float
) {
    private var cycleTimer = cycleLength
    private var frameRate = 60f
    private val gravity = Vector(0f, 0.02f)

    var rotation = 0f
        private set
    var flicker = 0f
        private set
    var alpha = 255
        private set
    var color = 0
        private set

    private var onScreen = true
    val isOnScreen: Boolean get() = onScreen
    val isDead: Boolean get() = alpha <= 0

    fun applyForce(force: Vector) { acceleration.addScaled(force, 1f / mass) }

    fun update(delta: Float, drawArea: Rect) {
        applyForce(gravity)
        advance(delta, drawArea)
    }

    private fun advance(delta: Float, drawArea: Rect) {
        // frameRate times delta is then 1, so motion, rotation and cycle steps are per frame; a
        // zero delta falls back to 60.
        frameRate = if (delta > 0f) 1f / delta else 60f
        // Below the draw area the particle is gone for good
        if (location.y > drawArea.height()) {
            alpha = 0
            return
        }
        velocity += acceleration
        velocity.scale(drag)
        location.addScaled(velocity, frameRate * delta * gravityScale)
        // The default lifetime of -1 is already spent, so such particles fade from the first
        // frame.
        lifetimeMillis -= (1000 * delta).toLong()
        if (lifetimeMillis <= 0) applyFade(delta)
        rotation += spin * delta * frameRate
        // Resets to 0 instead of subtracting 360, so any overshoot past 360 is dropped.
        if (rotation >= 360) rotation = 0f
        cycleTimer -= abs(fadeSpeed) * delta * frameRate
        if (cycleTimer < 0) cycleTimer = cycleLength
        // Flicker runs from 1 down to 0 and back over each cycle; a timer at half of cycleLength
        // gives 0.
        flicker = abs(cycleTimer / cycleLength - 0.5f) * 2
        // Current alpha in the top byte, RGB from the base color
        color = (alpha shl 24) or (baseColor and 0x00FFFFFF)
        onScreen = drawArea.contains(location.x.toInt(), location.y.toInt())
    }

    private fun applyFade(delta: Float) {
        alpha = if (!fades) {
            // Particles that don't fade vanish as soon as their lifetime ends.
            0
        } else {
            // Drops alpha by 5 per frame, so fading from 255 takes 51 frames.
            max(0, alpha - (5 * delta * frameRate).toInt())
        }
    }
}
