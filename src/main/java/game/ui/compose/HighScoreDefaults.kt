/*
 * Supplies the confetti bursts and the title for the high score screen.
 */
package game.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import app.game.ItemStyles
import app.game.Screen
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import resources.R
import java.util.concurrent.TimeUnit

object HighScoreDefaults {

    /**
     * Each burst emits 250 particles per second for one second, each living 2.5 s, in the colors
     * of every reward style.
     */
    @Composable
    private fun party(
        angle: Int,
        spawnArea: Position
    ) = Party(
        angle = angle,
        spread = 30,
        speed = 5f,
        maxSpeed = 30f,
        damping = 0.9f,
        colors = ItemStyles.rewardStyles().flatMap { it.colors }.map { it.toArgb() },
        shapes = listOf(
            Shape.Circle,
            Shape.Rectangle(0.75f),
        ),
        timeToLive = 2500L,
        position = spawnArea,
        emitter = Emitter(1, TimeUnit.SECONDS).perSecond(250)
    )

    @Composable
    fun confettiParty(): List<Party> = listOf(
        party(-45, Position.Relative(0.0, 0.5)),
        party(225, Position.Relative(1.0, 0.5)).copy(delay = 750),
    )

    val Screen.HighScore.title: String
        /**
         * A tie counts, so a score of 100 against a highScore of 100 shows the new-record title.
         */
        @Composable get() = if (isComplete()) {
            stringResource(R.string.high_score_title_new_record)
        } else {
            stringResource(R.string.high_score_title)
        }

    // True when the score has reached the high score.
    fun Screen.HighScore.isComplete() = score >= highScore
}
