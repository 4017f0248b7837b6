package app.game

import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * Represents the player's rocket.
 * 
 * @property size Width and height of the rocket
 * @property position Position of the rocket
 * @property alphaTime Set while the rocket is drawn semi-transparent
 */
data class Rocket(
    val size: DpSize = defaultSize,
    val position: DpOffset = DpOffset.Zero,
    val alphaTime: Long? = null
) {
    /**
     * On a 400 by 800 dp screen, createRocket places the rocket at x 179, y 608. For a default
     * rocket, startPosition gives 21, 192.
     */
    companion object {
        /**
         * Enemies reuse this size, so they match the rocket.
         */
        val defaultSize = DpSize(42.dp, 72.dp)
        /**
         * Gap between the rocket's bottom and the bottom of the screen.
         */
        private val launchOffset = 120.dp

        /** Creates a rocket centered horizontally near the bottom of the screen. */
        fun createRocket(screenSize: DpSize): Rocket = Rocket(
            position = DpOffset(
                x = (screenSize.width - defaultSize.width) / 2,
                y = screenSize.height - defaultSize.height - launchOffset
            )
        )
    }

    /** Where the finger holds the rocket: its centre. */
    val touchOffset: DpOffset get() = DpOffset(size.width / 2, size.height / 2)

    /** Whether the rocket is drawn fully opaque */
    val isFullyVisible: Boolean get() = alphaTime == null
    /** Current alpha of the rocket */
    val alpha: Float get() = if (isFullyVisible) 1f else 0.3f

    /**
     * Get the launch start position.
     * @return Start position
     */
    fun startPosition(): DpOffset = DpOffset(
        x = (size.width / 2),
        y = (size.height + launchOffset)
    )
}
