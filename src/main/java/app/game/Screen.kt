/*
 * Each screen the game can show is a sealed subtype carrying the state it displays plus the
 * callbacks the UI invokes on input.
 */
package app.game

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import kotlinx.collections.immutable.ImmutableList

sealed class Screen {
    /**
     * Rocket position and play-area size flow back out as Dp values through onRocketPositionChange
     * and onBoundsChange.
     */
    data class Playing(
        val score: Int,
        val time: Long,
        val level: Int,
        val rocket: Rocket,
        val backgroundColor: Color,
        val isPaused: Boolean,
        val movableItems: ImmutableList<MovableItem>,
        val onMenuClick: () -> Unit,
        val onResumeClick: () -> Unit,
        val onExitClick: () -> Unit,
        val onRocketPositionChange: (DpOffset) -> Unit,
        val onBoundsChange: (DpSize) -> Unit,
    ) : Screen()

    data class MainMenu(
        val onStart: () -> Unit,
        val onExitClick: () -> Unit,
    ) : Screen()

    data class HighScore(
        val score: Int,
        val highScore: Int,
        val onStart: () -> Unit,
    ) : Screen()
}
