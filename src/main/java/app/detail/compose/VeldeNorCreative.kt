/*
 * Shows a look's creative as a round image followed by its name in one row, using a placeholder
 * icon and fallback text when there is no creative. When a creative is present its image is loaded
 * from its URL, and in IDE previews a local drawable is shown while that load does not happen.
 */
package app.detail.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import look.LookCreative
import resources.IconResources
import resources.StringRes
import app.theme.Palette as Colors
import coil.compose.AsyncImage

/**
 * The creative may be null, which chooses the placeholder branch below; the caller's modifier
 * applies to the whole row, and its children are centred vertically and spaced 8 dp apart.
 */
@Composable
fun VeldeNorCreative(
    creative: LookCreative?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        if (creative == null) {
            // With no creative, a fixed placeholder icon is fitted inside a circular background;
            // the height from VeldeNorCreativeDefaults sets both its width and its height, so the
            // icon is square.
            Image(
                painter = painterResource(IconResources.creativePlaceholder),
                contentDescription = null,
                modifier = Modifier
                    .background(Colors.placeholderBackground, CircleShape)
                    .size(Dp(VeldeNorCreativeDefaults.INSTANCE.getHeight())),
                contentScale = ContentScale.Fit
            )
        } else {
            // The same square size as the placeholder keeps the row's layout the same whether or
            // not a creative exists. Clipping to a circle after sizing makes the cropped image
            // round and not only its background.
            AsyncImage(
                model = creative.image.url,
                contentDescription = null,
                modifier = Modifier
                    .background(Colors.imageBackground, CircleShape)
                    .size(Dp(VeldeNorCreativeDefaults.INSTANCE.getHeight()))
                    .clip(CircleShape),
                // Images are not loaded in IDE previews, so show a local drawable there
                placeholder = if (LocalInspectionMode.current) painterResource(IconResources.creativePreview) else null,
                contentScale = ContentScale.Crop
            )
        }
        // The name comes from the same creative as the image; when the creative is null, the
        // string resource is shown in its place.
        Text(
            text = creative?.name ?: stringResource(StringRes.lookTitleFallback),
            style = VeldeNorCreativeDefaults.INSTANCE.getTextStyle(currentComposer, 0)
        )
    }
}
