package app.particles

import android.graphics.Rect
import app.party.PartyConfig

/**
 * Runs one burst: each update emits the particles due for the elapsed seconds, moves the living
 * ones and returns those still alive. It is finished once its emitter is done and no particle is
 * left.
 */
class ParticleSystem(
    val config: PartyConfig,
    speedScale: Float = 1f,
) {
    private val emitter = BurstEmitter(config.emissionRate, speedScale)
    private val particles = mutableListOf<Particle>()
    private val createdAt = System.currentTimeMillis()

    val isStarted: Boolean get() = System.currentTimeMillis() - createdAt >= config.delayMillis

    fun update(delta: Float, drawArea: Rect): List<Particle> {
        particles += emitter.measure(delta, config, drawArea)
        particles.forEach { it.update(delta, drawArea) }
        particles.removeAll { it.isDead }
        return particles.toList()
    }

    fun isFinished(): Boolean = emitter.isVisible && particles.isEmpty()
}
