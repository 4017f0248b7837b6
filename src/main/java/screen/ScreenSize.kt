package screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** The screen's width in dp; a small screen is narrower than 360dp. */
data class ScreenSize(val widthDp: Int) {
    val isSmall: Boolean get() = widthDp < 360

    companion object {
        /** The screen the content is shown on. */
        val current: ScreenSize
            @Composable get() = ScreenSize(LocalConfiguration.current.screenWidthDp)
    }
}
