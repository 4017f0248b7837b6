package app.party

import app.particles.EmissionRate
import app.physics.CornerShape
import app.physics.Size2

/**
 * One burst of particles: where it starts, the directions and speeds it throws them in, their
 * sizes, shapes and colours, how long they live and how fast they are emitted.
 */
data class PartyConfig(
    val angleCenter: Int,
    val angleSpread: Int,
    val speedMin: Float,
    val speedMax: Float,
    val drag: Float,
    val sizes: List<Size2>,
    val colors: List<Int>,
    val shapes: List<CornerShape>,
    val lifetimeMillis: Long,
    val fades: Boolean,
    val spawnArea: SpawnArea,
    val jitter: Jitter,
    val emissionRate: EmissionRate,
    val delayMillis: Long = 0,
)

/**
 * How much each particle's spin and flicker vary around base; disabled, they neither spin nor
 * flicker.
 */
data class Jitter(
    val enabled: Boolean,
    val base: Float,
    val variance: Float,
    val spinScale: Float,
    val fadeScale: Float,
)

sealed class SpawnArea {
    data class PixelPosition(val x: Float, val y: Float) : SpawnArea()

    /** A point given as fractions of the draw area's width and height. */
    data class RatioPosition(val x: Double, val y: Double) : SpawnArea()
}
