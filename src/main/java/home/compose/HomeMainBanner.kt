/*
 * Draws the home screen's main banner: a cropped remote image that can be clicked, a dark gradient
 * over it, and a greeting and title at its bottom-left with a chevron beside them. During the
 * Christmas festive theme it also draws a decoration strip along the bottom edge. Box draws its
 * children in order, so each layer (image, gradient, text) sits on top of the one before it. A
 * click sends HomeAction2.MainBanner with the banner's url, hook id and promo code.
 */
package home.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.deals.HomeMainBannerComponent
import app.theme.AppTheme
import app.theme.Palette as Colors
import app.theme4.localConfiguration
import app.ui.animation.fadeIfTracked
import coil.compose.AsyncImage
import com.evsazo.shop.configuration.FestiveTheme
import com.evsazo.shop.home.ui.HomeAction2
import home.R

@Composable
fun HomeMainBanner(data: HomeMainBannerComponent, onClick: (HomeAction2) -> Unit, modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues()) {
    // Configuration supplies the tablet, short-screen and festive-theme flags that choose the
    // gradient, line height and decoration below.
    val configuration = localConfiguration.current
    val theme = configuration.festiveTheme

    // The outer Box takes its fixed height from HomeBannerDefaults and fills the width. It holds
    // both the clickable banner and the decoration, so the decoration is outside the click target
    // and is not faded.
    Box(modifier = modifier.height(HomeBannerDefaults.INSTANCE.getMainBannerHeight(currentComposer, 0).dp).fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // Clicks, fading and the test tag apply only to this inner Box.
        Box(modifier = Modifier.clickable { onClick(HomeAction2.MainBanner(data.url, data.m2HookId, data.promoCode)) }.fillMaxSize().fadeIfTracked(data.m2Id).semantics { testTag = "HomeMainBanner" }) {
            // The placeholder colour is also used on error, so a failed load leaves a flat block
            // rather than an empty area.
            AsyncImage(
                model = data.imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                placeholder = ColorPainter(Colors.imagePlaceholder),
                error = ColorPainter(Colors.imagePlaceholder),
                contentScale = ContentScale.Crop
            )
            // The gradient is darkest on the side where the text sits. On a tablet it fades from
            // 45% black at the start edge to clear; on a phone it runs from clear at the top to
            // 45% black at the bottom.
            val gradient = if(configuration.isTablet) {
                Brush.horizontalGradient(
                    0f to Color.Black.copy(alpha = 0.45f),
                    1f to Color.Transparent,
                )
            } else {
                Brush.verticalGradient(
                    0f to Color.Transparent,
                    1f to Color.Black.copy(alpha = 0.45f),
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(gradient)
            )

            // Only the start and end of contentPadding are used, resolved against the layout
            // direction so they swap in right-to-left layouts. The top and bottom values are
            // ignored, and the bottom inset is a fixed 24.dp.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        start = contentPadding.calculateStartPadding(LocalLayoutDirection.current),
                        end = contentPadding.calculateEndPadding(LocalLayoutDirection.current),
                        bottom = 24.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight makes the text column take all the width the chevron leaves, so long
                // text wraps or ends in an ellipsis instead of pushing the chevron out of the row.
                Column (modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
                    // The 4.dp bottom padding adds to the column's 4.dp spacing, which gives 8.dp
                    // between the greeting and the title.
                    Text(
                        text = data.welcomeMessage,
                        modifier = Modifier.padding(bottom = 4.dp).semantics { testTag = "HomeMainBanner-greeting" },
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.bodyLarge.copy(color = Color.White)
                    )

                    val subtitle = data.subtitle
                    // A null or blank subtitle leaves the title on its own. Otherwise the two are
                    // joined with one space, so "Summer Sale" and "Up to 50%" become "Summer Sale
                    // Up to 50%".
                    val title = if (subtitle.isNullOrBlank()) {
                        data.title
                    } else {
                        "${data.title} $subtitle"
                    }

                    // The joined title can wrap to three lines before it ends in an ellipsis. Its
                    // font size comes from HomeBannerDefaults, and its line height is 44.sp on
                    // tablets and 36.sp on other devices.
                    Text(
                        text = title,
                        modifier = Modifier.semantics { testTag = "HomeMainBanner-title" },
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = AppTheme.typography.headlineLarge.copy(
                            color = Color.White,
                            fontSize = Float.fromBits(HomeBannerDefaults.INSTANCE.getMainBannerTitleSize(currentComposer, 0).toInt()).sp,
                            lineHeight = if (configuration.isTablet) 44.sp else 36.sp
                        )
                    )

                }
                HomeBannerChevron(isFestive = true)
            }
        }
        // The decoration is drawn only when the theme is CHRISTMAS and the screen is not short.
        // Because it comes after the inner Box, it is drawn over the bottom 32.dp of the banner.
        if (theme == FestiveTheme.CHRISTMAS && !configuration.isShortScreen) {
            Image(
                painter = painterResource(R.drawable.christmas_decoration),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth().height(32.dp),
                contentScale = ContentScale.Fit,
            )
        }
    }
}
