/*
 * Builds the gallery screen: a back button overlaid on the gallery within one box.
 */
package app.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.insets.topInsetPadding
import app.product.media.MediaItem
import app.theme.AppTheme
import app.theme.Palette as Colors
import resources.StringRes

/**
 * The background and clip are applied before clickable, so the ripple and touch area stay
 * circular. The 8 dp padding sits around a 32 dp icon.
 */
@Composable
private fun BackButton(onBackClick: () -> Unit, modifier: Modifier = Modifier) {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = stringResource(StringRes.back),
        tint = AppTheme.colors.icon,
        modifier = modifier.background(
            color = Colors.onSurface,
            shape = CircleShape,
        ).clip(CircleShape).clickable(onClick = onBackClick).padding(8.dp).size(
                32.dp
            ),
    )
}

@Composable
fun GalleryPage(previews: List<MediaItem>, onBackClick: () -> Unit, modifier: Modifier = Modifier) {

    Box(modifier = modifier) {
        // zIndex 1 draws the button above the gallery, even though it is declared first in the
        // box.
        BackButton(onBackClick = onBackClick, modifier = Modifier.topInsetPadding().padding(4.dp).zIndex(1.0f))
        // The gallery is given no state here, so it uses its default selection state.
        Gallery(previews = previews)
    }

}
