package pdp.compose

import androidx.compose.ui.graphics.toArgb
import app.theme.Palette as Colors
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import java.util.concurrent.TimeUnit

/** Defaults for the product page: the confetti shown when an item was added (Kotlin form of PDPScreenDefaults.java). */
internal object PDPScreenDefaults {

    /** One burst at [angle] from [position]: one second of 50 narrow confetti strips a second. */
    private fun party(angle: Int, position: Position) = Party(
        angle = angle,
        spread = 30,
        speed = 5f,
        maxSpeed = 30f,
        damping = 0.9f,
        colors = listOf(Colors.confettiColor.toArgb()),
        shapes = listOf(Shape.Rectangle(0.75f)),
        timeToLive = 1500L,
        position = position,
        emitter = Emitter(1L, TimeUnit.SECONDS).perSecond(50),
    )

    /** A burst from the left edge at -45 degrees and, 700 ms later, its mirror from the right edge. */
    fun confettiParty(): List<Party> = listOf(
        party(-45, Position.Relative(0.0, 0.5)),
        party(225, Position.Relative(1.0, 0.5)).copy(delay = 700),
    )
}
