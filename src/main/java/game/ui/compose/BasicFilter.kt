package game.ui.compose

import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import app.game.Explosion
import app.particles.Emitter
import app.particles.ParticleSystem
import app.party.Jitter
import app.party.PartyConfig
import app.party.SpawnArea
import app.physics.CornerShape
import app.physics.Size2
import java.util.concurrent.TimeUnit

/**
 * Turns an explosion into a particle burst: a short round burst in every direction from the
 * explosion's position, in its colours.
 */
internal object BasicFilter {

    fun createConfig(explosion: Explosion, density: Density): PartyConfig = with(density) {
        PartyConfig(
            angleCenter = 0,
            angleSpread = 360,
            speedMin = 2f * density.density,
            speedMax = 6f * density.density,
            drag = 0.9f,
            sizes = listOf(Size2((4 * density.density).toInt(), mass = 4f), Size2((6 * density.density).toInt(), mass = 5f)),
            colors = explosion.colors.map { it.toArgb() },
            shapes = listOf(CornerShape.CircleShape.INSTANCE, CornerShape.RectangleShape.INSTANCE),
            lifetimeMillis = 400,
            fades = true,
            spawnArea = SpawnArea.PixelPosition(explosion.position.x.toPx(), explosion.position.y.toPx()),
            jitter = Jitter(enabled = true, base = 1f, variance = 0.5f, spinScale = 8f, fadeScale = 1.5f),
            emissionRate = Emitter(100, TimeUnit.MILLISECONDS).withCount(30),
        )
    }

    /** A burst is not drawn before its delay has passed. */
    fun shouldSkip(system: ParticleSystem): Boolean = !system.isStarted
}
