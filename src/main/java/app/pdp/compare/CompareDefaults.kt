package app.pdp.compare

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The compare card's inset for its title, specification rows and prices: the image's own 16 dp
 * padding, so the texts line up with the picture above them.
 */
internal object CompareDefaults {
    val horizontalPadding: Dp = 16.dp
}
