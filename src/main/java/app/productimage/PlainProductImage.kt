package app.productimage

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A product's picture that takes no taps of its own (inside a clickable card, the card gets them),
 * drawn in [style]; an explicit picture is hidden as [ProductImage] hides it.
 */
@Composable
fun productImage(
    url: String?,
    modifier: Modifier = Modifier,
    style: ProductImageStyle = ProductImageDefaults.spec(),
) = ProductImage(imageUrl = url, modifier = modifier, clickable = false, spec = style)
