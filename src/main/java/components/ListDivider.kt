package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import shop.compose.material.Divider

/**
 * Full-width divider drawn under a list row, in the theme's divider colour.
 */
@Composable
fun ListDivider(modifier: Modifier = Modifier) {
    Divider(modifier = modifier)
}
