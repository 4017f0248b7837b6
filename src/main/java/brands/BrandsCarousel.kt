/*
 * Renders a title above a carousel of round brand logo cards, and tapping a card passes its brand
 * to the caller's onClick. The title reuses the carousel's start and end padding, so it lines up
 * with the first card. Each logo loads asynchronously through Coil, is tinted black, and falls
 * back to a bundled drawable when loading fails.
 */
package brands

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.carousel2.BolCarousel
import coil.compose.AsyncImage
import app.theme.Palette as Colors
import icons.R.drawable as Drawables
import app.brands.Brand2
import resources.StringRes
import app.theme.AppTheme
import app.theme.Surface as BolSurface
import app.ui.animation.fadeIfTracked

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BrandsCarousel(
    title: String?,
    brands: List<Brand2>,
    onClick: (Brand2) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = BasicFilter.contentPadding(),
) {
    // Puts 16dp between the title and the carousel.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // A null title falls back to the string resource. Only the horizontal parts of
        // contentPadding are applied, resolved for the current layout direction so they swap sides
        // in right-to-left layouts. Top and bottom are zeroed because the carousel already
        // receives the full padding.
        Text(
            text = title ?: stringResource(StringRes.brands_carousel_title),
            modifier = Modifier.padding(
                start = contentPadding.calculateStartPadding(LocalLayoutDirection.current),
                top = 0.dp,
                end = contentPadding.calculateEndPadding(LocalLayoutDirection.current),
                bottom = 0.dp,
            ),
            style = AppTheme.typography.title,
        )
        // Snapping is off. It gets the same contentPadding as the title so the edges match, with
        // 16dp between cards.
        BolCarousel(
            snapEnabled = false,
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Emits one lazy item per brand, so an empty list shows the title above an empty
            // carousel.
            items(brands) { brand ->
                BolSurface(Colors.surface) {
                    // Only the height is fixed at 90dp. The click hands back the same Brand2
                    // instance that was rendered.
                    Card(
                        modifier = Modifier
                            .height(90.dp)
                            .fadeIfTracked(brand.m2),
                        shape = CircleShape,
                        backgroundColor = Colors.surface,
                        onClick = { onClick(brand) },
                    ) {
                        // With a null description, accessibility services skip the logo. The 14dp
                        // inset keeps the logo inside the circle, and the SrcIn tint turns its
                        // opaque pixels black while keeping their alpha.
                        AsyncImage(
                            model = brand.iconUrl,
                            contentDescription = null,
                            modifier = Modifier.padding(14.dp),
                            contentScale = ContentScale.Fit,
                            error = painterResource(Drawables.brand_placeholder),
                            // The placeholder is only shown in previews
                            placeholder = if (LocalInspectionMode.current) {
                                painterResource(Drawables.brand_placeholder)
                            } else {
                                // At runtime no placeholder is set, so the card shows only its
                                // surface until the image loads or the error drawable appears.
                                null
                            },
                            colorFilter = ColorFilter.tint(Colors.black, BlendMode.SrcIn),
                        )
                    }
                }
            }
        }
    }
}
