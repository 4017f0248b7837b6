package confetti

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape

/**
 * One confetti celebration over the given area: two bursts in the given colours, thrown up and
 * inwards from the lower left and right corners, the right one a little later.
 */
@Composable
fun Confetti(modifier: Modifier = Modifier, colors: List<Color>) {
    val parties = remember(colors) {
        listOf(
            burst(-60, Position.Relative(0.0, 0.8), colors),
            burst(240, Position.Relative(1.0, 0.8), colors).copy(delay = 500),
        )
    }
    KonfettiView(modifier = modifier, parties = parties)
}

private fun burst(angle: Int, position: Position, colors: List<Color>) = Party(
    angle = angle,
    spread = 45,
    speed = 10f,
    maxSpeed = 40f,
    damping = 0.9f,
    colors = colors.map { it.toArgb() },
    shapes = listOf(Shape.Rectangle(0.5f), Shape.Circle),
    timeToLive = 3000L,
    position = position,
    emitter = Emitter(1, TimeUnit.SECONDS).perSecond(200),
)
