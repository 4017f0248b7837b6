package divider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import shop.compose.material.Divider

/**
 * Full-width divider drawn under a product page section, in the theme's divider colour.
 */
@Composable
fun SectionDivider(modifier: Modifier = Modifier) {
    Divider(modifier = modifier)
}
