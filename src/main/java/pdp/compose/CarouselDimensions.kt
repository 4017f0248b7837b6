/*
 * Sizes carousel items from the screen width and holds the shared spacing and colour constants. An
 * index at or below the number of slots that fit gets minItemWidth. A higher index gets a width
 * stretched so the row ends on half an item, capped at maxItemWidth.
 */
package pdp.compose

import android.content.res.Configuration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.theme.Palette as Colors

object CarouselDimensions {
    val maxItemWidth = 72.dp

    private val minItemWidth = 56.dp

    // Stretches the item width so that the visible items end with half an item at the edge.
    private fun adjustedWidth(availableWidth: Dp, itemWidthWithSpacing: Dp): Dp {
        val ratio = availableWidth / itemWidthWithSpacing
        // Rounds ratio down to the nearest whole-plus-half count. For example, 6.125 becomes 5.5
        // and 5.5 stays 5.5.
        val visibleItems = (ratio - 0.5f).toInt() + 0.5f

        return itemWidthWithSpacing + ((ratio - visibleItems) * itemWidthWithSpacing) / visibleItems
    }

    fun Configuration.measureItemSize(index: Int): Dp {
        val horizontalSpacing = contentPadding - (itemSpacing / 2.0f)
        val availableWidth = screenWidthDp.dp - horizontalSpacing
        val itemWidthWithSpacing = (itemSpacing + minItemWidth)

        // Example at 400 dp: available 392, slot 64, ratio 6.125. Indices up to 6 get 56 dp.
        // Higher indices get 64 + 0.625*64/5.5 ≈ 71.27, which is scaled by 56/64 to about 62.4 dp.
        return if (index > (availableWidth / itemWidthWithSpacing)) {
            adjustedWidth(availableWidth, itemWidthWithSpacing)
                .times(minItemWidth.value)
                .div(itemWidthWithSpacing.value)
                .coerceAtMost(maxItemWidth)
        } else {
            minItemWidth
        }
    }


    val contentPadding = 12.dp
    val itemSpacing = 8.dp
    val lineSpacing = 8.dp
    val cardColor = Colors.cardBackground
    val cardBorderColor = Colors.cardBorder
}
