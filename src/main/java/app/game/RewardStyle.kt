package app.game

import androidx.compose.ui.graphics.Color

/**
 * Reward style definition.
 * 
 * @property resource Drawable resource ID
 * @property colors Colors used for the reward
 */
data class RewardStyle(
    val resource: Int,
    val colors: List<Color>
)
