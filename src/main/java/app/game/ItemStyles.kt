package app.game

import androidx.compose.ui.graphics.Color
import game.Drawables

/**
 * Colours of the bursts drawn where the rocket hits an item, and the styles a reward parcel is
 * drawn in.
 */
object ItemStyles {
    private val yellow = Color(0xFFFFC107)
    private val blue = Color(0xFF2196F3)
    private val pink = Color(0xFFE91E63)

    fun timeIncreaseColors(): List<Color> = listOf(Color(0xFF4CAF50), Color(0xFF8BC34A))

    fun crashColors(): List<Color> = listOf(Color(0xFFF44336), Color(0xFFFF9800))

    fun rewardStyles(): List<RewardStyle> = listOf(
        RewardStyle(Drawables.rewardYellow, listOf(yellow)),
        RewardStyle(Drawables.rewardBlue, listOf(blue)),
        RewardStyle(Drawables.rewardPink, listOf(pink)),
    )
}
