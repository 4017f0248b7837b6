/*
 * Turns each incoming explosion event into a particle system, advances every live system once per
 * display frame, and draws the resulting particles on a canvas. Events are collected on a
 * background dispatcher into a synchronized list, which the frame loop snapshots, steps and
 * prunes. The particle list, last frame time and canvas bounds are remembered per event flow, so a
 * new flow starts with empty state; layout supplies the bounds used by each step.
 */
package game.ui.compose

import android.graphics.Rect
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import app.game.Explosion
import app.particles.Particle
import app.particles.ParticleSystem
import app.shapes.drawShape
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
fun ExplosionsView(
    explosionEvents: Flow<Explosion>,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    val particles = remember(explosionEvents) { mutableStateOf<List<Particle>>(emptyList()) }
    val lastTime = remember(explosionEvents) { mutableLongStateOf(0L) }
    val boundsRef = remember(explosionEvents) { mutableStateOf(Rect()) }
    LaunchedEffect(explosionEvents) {
        // Particle systems arrive off the main thread and are advanced once per frame.
        val taggedExplosions = Collections.synchronizedList(mutableListOf<ParticleSystem>())
        // Collected in a child coroutine so the endless frame loop below never waits on the flow.
        launch(Dispatchers.Default) {
            explosionEvents.map { ParticleSystem(BasicFilter.createConfig(it, density)) }.collect {
                taggedExplosions.add(it)
            }
        }
        while (true) {
            withFrameMillis { timeMs ->
                val stepSeconds = (timeMs - lastTime.longValue).toFloat().div(1000).coerceAtLeast(0f)
                lastTime.longValue = timeMs
                // Iterates a copy so removals from the shared list cannot disturb the loop;
                // finished systems are dropped and add no particles.
                particles.value = taggedExplosions.toList().filterNot { BasicFilter.shouldSkip(it) }.map { particle ->
                    if (particle.isFinished()) {
                        taggedExplosions.remove(particle)
                        emptyList<Particle>()
                    } else {
                        particle.update(stepSeconds, boundsRef.value)
                    }
                }.flatten()
            }
        }
    }
    Canvas(modifier = modifier
        .onGloballyPositioned { boundsRef.value = Rect(0, 0, it.size.width, it.size.height) }) {
        particles.value.forEach { particle ->
            withTransform({
                // Rotation pivots at the particle's location shifted by half its cycleLength on
                // both axes.
                rotate(particle.rotation, Offset(particle.location.x + particle.cycleLength / 2, particle.location.y + particle.cycleLength / 2))
                scale(particle.flicker, 1f, Offset(particle.location.x + particle.cycleLength / 2, particle.location.y))
            }) {
                drawShape(particle.shape, this, particle)
            }
        }
    }
}
