// Stand-in for nl.dionsegijn.konfetti.compose.KonfettiView (konfetti-compose AAR): draws each party
// as particles thrown from its position at its angle (degrees clockwise from the right, 270 is up),
// spread and speed, slowed by damping, falling and fading over their time to live.
package nl.dionsegijn.konfetti.compose

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.random.Random
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.models.Shape

private class Particle(val party: Party, val bornMillis: Long, val angle: Double, val speed: Float, val color: Int, val shape: Shape)

@Composable
fun KonfettiView(modifier: Modifier = Modifier, parties: List<Party>) {
    var elapsed by remember { mutableLongStateOf(0L) }
    val particles = remember(parties) {
        val random = Random(parties.hashCode())
        parties.flatMap { party ->
            val count = (party.emitter.amountPerSecond * party.emitter.emittingTimeMillis / 1000).toInt()
            List(count) { i ->
                Particle(
                    party = party,
                    bornMillis = party.delay + party.emitter.emittingTimeMillis * i / count.coerceAtLeast(1),
                    angle = Math.toRadians(party.angle + party.spread * (random.nextDouble() - 0.5)),
                    speed = party.speed + (party.maxSpeed - party.speed).coerceAtLeast(0f) * random.nextFloat(),
                    color = party.colors[random.nextInt(party.colors.size)],
                    shape = party.shapes[random.nextInt(party.shapes.size)],
                )
            }
        }
    }
    val endMillis = particles.maxOfOrNull { it.bornMillis + it.party.timeToLive } ?: 0L
    LaunchedEffect(particles) {
        val start = withFrameMillis { it }
        while (elapsed < endMillis) {
            elapsed = withFrameMillis { it } - start
        }
    }
    Canvas(modifier) {
        particles.forEach { particle ->
            val age = elapsed - particle.bornMillis
            if (age < 0 || age > particle.party.timeToLive) return@forEach
            val origin = when (val position = particle.party.position) {
                is Position.Relative -> Offset((position.x * size.width).toFloat(), (position.y * size.height).toFloat())
            }
            // Speed is in pixels per frame of 16 ms, decaying by the damping factor each frame.
            val frames = age / 16f
            val damping = particle.party.damping.toDouble()
            val travelled = if (damping >= 1.0) particle.speed * frames else (particle.speed * (1 - damping.pow(frames.toDouble())) / (1 - damping)).toFloat()
            val gravity = 0.02f * frames * frames
            val center = origin + Offset((cos(particle.angle) * travelled).toFloat(), (sin(particle.angle) * travelled).toFloat() + gravity)
            // Unlike konfetti-compose, the fade ignores fadeOutEnabled: every particle fades
            // linearly from opaque at birth to transparent at the end of its time to live.
            val alpha = 1f - age.toFloat() / particle.party.timeToLive
            val color = Color(particle.color or (0xFF shl 24)).copy(alpha = alpha)
            // Unlike konfetti-compose, party.size and party.rotation are ignored: every circle has
            // an 8 px radius, every rectangle is 16 px wide, and no particle turns.
            when (val shape = particle.shape) {
                Shape.Circle -> drawCircle(color, radius = 8f, center = center)
                is Shape.Rectangle -> drawRect(color, topLeft = center - Offset(8f, 8f * shape.heightRatio), size = Size(16f, 16f * shape.heightRatio))
            }
        }
    }
}
