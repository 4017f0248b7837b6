/*
 * Layout helpers: a card width derived from the screen width in dp, and a column count chosen from
 * orientation and item count.
 */
package bralarel.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object BralaRelDefaults {

    @Composable fun getInformationCardWidth(): Dp {
        return when {
            // For a 400dp screen this gives (400 - 32) / 1.5 ≈ 245.3dp; in the last branch integer
            // division truncates, so 1200dp gives 1136 / 3 = 378dp.
            getScreenWidth() < 768 -> ((getScreenWidth() - 32) / 1.5).toFloat().dp
            getScreenWidth() < 1024 -> ((getScreenWidth() - 48) / 2.5).toFloat().dp
            else -> ((getScreenWidth() - 64) / 3).dp
        }
    }

    // Number of list columns for the given orientation and item count
    fun Pair<Boolean, Int>.columnCount(): Int {
        val (isHorizontal, itemCount) = this
        return if (!isHorizontal) 1 else when (itemCount) {
            2 -> 2
            8, 4 -> 4
            else -> 3
        }
    }

    @Composable fun getScreenWidth(): Int = LocalConfiguration.current.screenWidthDp
}
