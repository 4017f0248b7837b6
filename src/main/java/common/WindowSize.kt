package common

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import ui.currentWindowSizeClass
import windowsize.WidthClass

/** The window the content is shown in, by its width class. */
data class WindowSize(val widthClass: WidthClass)

/**
 * The current window by Material's width classes: compact is one column, medium several, expanded
 * fixed-width cards; null when no activity hosts the content.
 */
@Composable
fun currentWindowSize(): WindowSize? = currentWindowSizeClass()?.let {
    WindowSize(
        when (it.widthSizeClass) {
            WindowWidthSizeClass.Compact -> WidthClass.SingleColumn
            WindowWidthSizeClass.Medium -> WidthClass.MultiColumn
            else -> WidthClass.FixedCardWidth
        }
    )
}
