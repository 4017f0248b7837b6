package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * The system bar effects of an edge-to-edge screen: the status bar is transparent so the screen's
 * own header shows behind it, with dark icons in light mode. Reapplied after every recomposition.
 */
@Composable
fun ScreenEffects() {
    val systemUiController = rememberSystemUiController()
    val darkIcons = !AppTheme.isDark
    SideEffect {
        systemUiController.setStatusBarColor(Color.Transparent, darkIcons)
    }
}
