package divider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import shop.compose.material.Divider

/**
 * Full-width divider between page sections, in the theme's divider colour.
 */
@Composable
fun DividerSection(modifier: Modifier = Modifier) {
    Divider(modifier = modifier)
}
