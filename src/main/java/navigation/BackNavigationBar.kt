package navigation

import androidx.compose.runtime.Composable
import buttons.BackButton
import topbar.TopBar

/**
 * A top bar that holds only the back button.
 */
@Composable
fun BackNavigationBar(onBackPress: () -> Unit) {
    TopBar(navigationIcon = { BackButton(onBackPress) })
}
