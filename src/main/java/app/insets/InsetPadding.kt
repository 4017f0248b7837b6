package app.insets

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/** Keeps the content below the status bar, for screens drawn behind the system bars. */
fun Modifier.topInsetPadding(): Modifier = statusBarsPadding()

/** Keeps the content above the navigation bar, for screens drawn behind the system bars. */
fun Modifier.bottomInsetPadding(): Modifier = navigationBarsPadding()
