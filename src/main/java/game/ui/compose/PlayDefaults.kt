/*
 * Holds shared play-screen sizes, a colour for each collision type, and a minutes:seconds time
 * formatter.
 */
package game.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.game.Collision
import app.theme.AppTheme

object PlayDefaults {

    val panelWidth = 475.dp
    val panelHeight = 315.dp

    @Composable
    fun Collision.color(): Color {
        // The when covers every Collision.Type with no else branch, so adding a type forces a new
        // colour choice here.
        return when (type) {
            Collision.Type.IncreasePoints -> AppTheme.colors.positive
            Collision.Type.DecreasePoints -> AppTheme.colors.negative
            Collision.Type.IncreaseTime -> AppTheme.colors.positive
            Collision.Type.DecreaseTime -> AppTheme.colors.negative
            Collision.Type.Crash -> AppTheme.colors.negative
        }
    }

    /**
     * Turns milliseconds into minutes and seconds. For example, 125000 gives 2 and 5, which
     * becomes "02:05".
     */
    fun formatTime(millis: Long): String {
        // Minutes are not wrapped into hours, so 6000000 ms yields "100:00".
        val minutes: Long = millis / (1000 * 60)
        val seconds: Long = (millis % (1000 * 60)) / 1000

        val formattedMinutes: String = minutes.padTwoDigits()
        val formattedSeconds: String = seconds.padTwoDigits()

        return "$formattedMinutes:$formattedSeconds"
    }

    private fun Long.padTwoDigits(): String {
        return toString().padStart(2, '0')
    }
}
