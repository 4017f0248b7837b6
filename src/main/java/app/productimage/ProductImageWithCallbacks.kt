package app.productimage

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/**
 * A list card's product image. Explicit content ([mediaType]) goes through [ProductImage], which
 * hides it unless the user allows it; other pictures are framed and grow once while [isSelected],
 * after which [onImageStateChanged] is called.
 */
@Composable
fun ProductImageWithCallbacks(
    urlProvider: String?,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    mediaType: Boolean = false,
    onImageStateChanged: (() -> Unit)? = null,
) {
    if (mediaType) {
        ProductImage(imageUrl = urlProvider, modifier = modifier, clickable = false)
    } else {
        val background = ProductImageDefaults.backgroundColor()
        ProductImage(
            imageUrl = urlProvider,
            colors = ProductImageDefaults.colors(background),
            style = ProductImageDefaults.style(background, AppTheme.colors.outline, background),
            highlighted = isSelected,
            modifier = modifier,
            onHighlightFinished = onImageStateChanged ?: {},
        )
    }
}
