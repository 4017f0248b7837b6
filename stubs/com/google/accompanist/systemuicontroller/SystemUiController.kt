// Stand-in for com.google.accompanist.systemuicontroller (accompanist-systemuicontroller AAR): keeps
// the status bar colour and icon darkness asked for; there is no window to colour on the desktop
// Compose host.
package com.google.accompanist.systemuicontroller

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

@Stable
class SystemUiController internal constructor() {
    var statusBarColor by mutableStateOf(Color.Unspecified)
        private set
    var statusBarDarkContentEnabled by mutableStateOf(false)
        private set

    fun setStatusBarColor(color: Color, darkIcons: Boolean = false) {
        statusBarColor = color
        statusBarDarkContentEnabled = darkIcons
    }
}

@Composable
fun rememberSystemUiController(): SystemUiController = remember { SystemUiController() }
