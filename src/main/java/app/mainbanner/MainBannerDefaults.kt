package app.mainbanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme4.localConfiguration

internal object MainBannerDefaults {
    /** The headline's size, larger on tablets, where its lines are 44sp high instead of 36sp. */
    val headlineFontSize: TextUnit
        @Composable get() = if (localConfiguration.current.isTablet) 36.sp else 28.sp
}
