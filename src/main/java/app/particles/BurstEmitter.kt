/*
 * Emits particles over time from a rate and a duration, turning each frame's elapsed seconds into
 * a whole number of new particles. measure accumulates frame time, spawns one particle per full
 * rate interval and carries the remainder to the next frame until the duration has passed. Each
 * particle draws its size, shape, color, speed, direction, spin and fade from the PartyConfig and
 * the shared Random, with its position given in pixels or as a fraction of the draw area.
 */
package app.particles

import android.graphics.Rect
import app.party.Jitter
import app.party.PartyConfig
import app.party.SpawnArea
import app.physics.CornerShape
import app.physics.Size2
import app.physics.Vector
import java.util.Random
import kotlin.math.cos
import kotlin.math.sin

class BurstEmitter(
    private val emitterConfig: EmissionRate,
    private val speedScale: Float,
    private val random: Random = Random()
) : ElementLayout() {

    private var spawnCount = 0
    private var elapsedMillis = 0f
    /**
     * Seconds of frame time not yet turned into particles; after a spawn it is below one rate
     * interval.
     */
    private var pendingTime = 0f

    override fun measure(delta: Float, party: PartyConfig, drawArea: Rect): List<Particle> {
        pendingTime += delta
        val durationSeconds = emitterConfig.durationMillis / 1000F
        // On the first frame, never emit more than the whole duration's worth
        if (elapsedMillis == 0F && delta > durationSeconds) {
            pendingTime = durationSeconds
        }
        val particles = mutableListOf<Particle>()
        if (pendingTime >= emitterConfig.rate && !isDurationElapsed) {
            // Example: rate 0.1 s and pendingTime 0.35 s spawn 3 particles and leave 0.05 s for
            // the next frame.
            val spawnForFrame = (pendingTime / emitterConfig.rate).toInt()
            for (i in 1..spawnForFrame) {
                particles += spawnParticle(party, drawArea)
            }
            pendingTime %= emitterConfig.rate
        }
        // Delta is in seconds but elapsed time is kept in milliseconds.
        elapsedMillis += delta * 1000
        return particles
    }

    /**
     * A duration of 0 never reports true here, matching isDurationElapsed, so such an emitter
     * never finishes.
     */
    override val isVisible get() = emitterConfig.durationMillis > 0 && elapsedMillis >= emitterConfig.durationMillis

    private fun spawnParticle(party: PartyConfig, drawArea: Rect): Particle {
        spawnCount++
        val dpSize = party.sizes[random.nextInt(party.sizes.size)]
        val spawnLocation = resolvePosition(party.spawnArea, drawArea)
        return Particle(
            location = Vector(spawnLocation.x, spawnLocation.y),
            cycleLength = (dpSize.sizeInDp * speedScale),
            mass = randomSize(dpSize),
            shape = pickShape(party.shapes),
            baseColor = party.colors[random.nextInt(party.colors.size)],
            lifetimeMillis = party.lifetimeMillis,
            fades = party.fades,
            velocity = pickVelocity(party),
            drag = party.drag,
            spin = (randomJitter(party.jitter) * party.jitter.spinScale),
            fadeSpeed = (randomJitter(party.jitter) * party.jitter.fadeScale),
            gravityScale = speedScale
        )
    }

    /**
     * Ratio positions scale the draw area; for example, x 0.5 on a 1080-pixel-wide area gives 540.
     */
    private fun resolvePosition(area: SpawnArea, rect: Rect) = when (area) {
        is SpawnArea.PixelPosition -> SpawnArea.PixelPosition(area.x, area.y)
        is SpawnArea.RatioPosition -> SpawnArea.PixelPosition(
            rect.width() * area.x.toFloat(),
            rect.height() * area.y.toFloat()
        )
    }

    /**
     * Spread 90 around center 0 gives a uniform angle in [-45, 45) degrees; a spread of 0 returns
     * the center exactly.
     */
    private fun pickAngle(party: PartyConfig): Double = when (party.angleSpread) {
        0 -> party.angleCenter.toDouble()
        else -> {
            val minDegrees = party.angleCenter - party.angleSpread / 2
            val maxDegrees = party.angleCenter + party.angleSpread / 2
            val range = maxDegrees - minDegrees
            val randomOffset = random.nextDouble() * range
            minDegrees + randomOffset
        }
    }

    /**
     * A speedMax of -1 fixes the speed at speedMin; otherwise the speed is uniform between min and
     * max.
     */
    private fun pickSpeed(party: PartyConfig) = when (party.speedMax) {
        -1F -> party.speedMin
        else -> party.speedMin + (party.speedMax - party.speedMin) * random.nextFloat()
    }

    /**
     * Angle 0 points along +x, and with screen y growing downward, 90 degrees points down.
     */
    private fun pickVelocity(party: PartyConfig): Vector {
        val speed = pickSpeed(party)
        val degrees = pickAngle(party)
        val radians = Math.toRadians(degrees)
        return Vector(
            speed * cos(radians).toFloat(),
            speed * sin(radians).toFloat()
        )
    }

    private fun pickShape(shapes: List<CornerShape>): CornerShape {
        return shapes[random.nextInt(shapes.size)]
    }

    /**
     * Adds up to massVariance of the mass; for example, mass 5 and variance 0.2 give a value in
     * [5, 6).
     */
    private fun randomSize(size: Size2): Float =
        size.mass + size.mass * (random.nextFloat() * size.massVariance)

    private fun randomJitter(jitter: Jitter) = when {
        !jitter.enabled -> 0f
        else -> {
            // w is uniform in [-1, 1), so base 1 with variance 0.5 gives a value in [0.5, 1.5).
            val w = random.nextFloat() * 2 - 1
            jitter.base + jitter.base * jitter.variance * w
        }
    }

    /**
     * Only a nonzero duration can end emission; with duration 0 spawning goes on.
     */
    private val isDurationElapsed: Boolean get() = emitterConfig.durationMillis != 0L && elapsedMillis >= emitterConfig.durationMillis
}
