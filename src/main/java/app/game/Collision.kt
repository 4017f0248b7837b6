/*
 * Holds a collision's effect type and amount, plus an optional lifetime and colors, and derives
 * its on-screen label from the type.
 */
package app.game

import androidx.compose.ui.graphics.Color

data class Collision(
    val value: Long,
    val type: Type,
    val timeToLive: Long = -1,
    val colors: List<Color>? = null,
) {

    val formatValue: String?
        get() = when (type) {
            Type.IncreasePoints -> "+$value"
            Type.DecreasePoints -> "-$value"
            // Time values are milliseconds shown as whole seconds, so integer division turns 1500
            // into "+ 1s".
            Type.IncreaseTime -> "+ ${value / 1000}s"
            Type.DecreaseTime -> "- ${value / 1000}s"
            Type.Crash -> null
        }

    val hasTimeToLive: Boolean
        get() = timeToLive > 0

    enum class Type {
        IncreasePoints, DecreasePoints, IncreaseTime, DecreaseTime, Crash
    }

    companion object
}
