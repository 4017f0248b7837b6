package windowsize

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import ui.currentWindowSizeClass

/** True while the window is expanded (large tablets, desktops); false when no size is known. */
@Composable
fun isExpandedWidth(): Boolean = currentWindowSizeClass()?.widthSizeClass == WindowWidthSizeClass.Expanded
