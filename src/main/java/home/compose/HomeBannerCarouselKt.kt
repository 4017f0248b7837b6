/*
 * Renders the promotional banners of a HomeBannerCarouselComponent either as a vertical grid or as
 * a horizontally scrolling row. HomeBannerCarousel chooses the layout, and each item's tap becomes
 * a HomeAction2.CarouselBanner holding the banner's url, hook id and promo code, which is passed
 * to onClick. The containers and items carry test tags and semantics keys (form factor, list
 * index, url) so that tests and analytics can find them. Grid items always use the primary title
 * style, while carousel items use a large or small card chosen by the component's form factor.
 */
package home.compose

import android.content.res.Configuration
import android.view.Gravity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.deals.HomeBannerCarouselComponent
import app.deals.HomeBannerCarouselComponent.Banner2
import app.home2.HomeThemeRes
import app.theme.AppTheme
import app.ui.animation.fadeIfTracked
import shop.compose.material.Card as AppCard
import coil.compose.AsyncImage
import com.evsazo.shop.home.ui.HomeAction2
import design.R
import grid.VerticalGrid

// Renders banner carousel

private val LargeBannerHeight = 400.dp
/**
 * Both carousel forms share this 284dp width and differ only in height: 400dp for large and 120dp
 * for small.
 */
private val LargeBannerWidth = 284.dp
private val SmallBannerHeight = 120.dp
private val SmallBannerWidth = 284.dp

@Composable
fun HomeBannerCarousel(
    data: HomeBannerCarouselComponent,
    onClick: (HomeAction2.CarouselBanner) -> Unit,
    modifier: Modifier = Modifier
) {
    // The grid is used only for a light theme in portrait orientation. For example, a dark theme
    // in portrait, or a light theme in landscape, falls through to the carousel.
    val isGrid = AppTheme.colors.isDark.not() &&
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT

    if (isGrid) {
        BannersGrid(
            component = data,
            onClick = onClick,
            modifier = modifier
        )
    } else {
        // Changing the theme or rotating the device recomposes this function, so it can swap
        // between the two layouts at runtime.
        BannersCarousel(
            component = data,
            onClick = onClick,
            modifier = modifier,
        )
    }
}

@Composable
private fun BannersGrid(
    component: HomeBannerCarouselComponent,
    onClick: (HomeAction2.CarouselBanner) -> Unit,
    modifier: Modifier = Modifier
) {
    val spacing = 9.dp

    return VerticalGrid(
        modifier = modifier.semantics {
            testTag = "HomeBannerCarousel"
            // The form factor is recorded here, but the grid ignores it for layout: every item is
            // a BannerGridItem whatever its value.
            this[FormFactorKeys.INSTANCE.formFactorKey] = component.formFactor
        },
        spacing = spacing,
    ) {
        // The index is the banner's 0-based position in the list. An empty list still emits the
        // tagged container, with no children.
        component.banners.forEachIndexed { index, banner ->
            BannerGridItem(
                modifier = Modifier.semantics {
                    testTag = "HomeBannerCarouselItem"
                    this[HomeAnalyticsKeys.INSTANCE.indexKey] = index
                    this[HomeAnalyticsKeys.INSTANCE.urlKey] = banner.url
                },
                banner = banner,
                onClick = onClick,
            )
        }
    }
}

@Composable
private fun BannersCarousel(
    component: HomeBannerCarouselComponent,
    onClick: (HomeAction2.CarouselBanner) -> Unit,
    modifier: Modifier = Modifier
) {
    // rememberScrollState keeps the horizontal offset across recompositions, so new data does not
    // reset the user's scroll position.
    val scrollState = rememberScrollState()
    // The caller's modifier is chained after the scroll and semantics modifiers here, whereas
    // BannersGrid puts it first. Reordering them changes which modifiers sit inside the scrolled
    // area.
    return Row(
        modifier = Modifier
            .horizontalScroll(scrollState)
            .semantics {
                testTag = "HomeBannerCarousel"
                this[FormFactorKeys.INSTANCE.formFactorKey] = component.formFactor
            }
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        component.banners.forEachIndexed { index, banner ->
            val itemModifier = Modifier
                .clickable {
                    // This builds the same action as BannerGridItem, so both places must be
                    // changed together if the action gains fields.
                    onClick(
                        HomeAction2.CarouselBanner(
                            url = banner.url,
                            hookId = banner.m2HookId,
                            promoCode = banner.promoCode
                        )
                    )
                }
                .semantics {
                    testTag = "HomeBannerCarouselItem"
                    this[HomeAnalyticsKeys.INSTANCE.indexKey] = index
                    this[HomeAnalyticsKeys.INSTANCE.urlKey] = banner.url
                }

            // A form factor other than LARGE or SMALL draws nothing for that banner, yet the loop
            // still runs for it.
            when (component.formFactor) {
                HomeBannerCarouselComponent.FormFactor.LARGE -> LargeBanner(
                    modifier = itemModifier,
                    banner = banner
                )
                HomeBannerCarouselComponent.FormFactor.SMALL -> SmallBanner(
                    modifier = itemModifier,
                    banner = banner
                )
                else -> {
                    /* no-op */
                }
            }
        }
    }
}

// Primary style
@Composable
private fun BannerGridItem(
    banner: Banner2,
    onClick: (HomeAction2.CarouselBanner) -> Unit,
    modifier: Modifier = Modifier
) {
    // Clipping comes before clickable, so the click indication stays inside the rounded corners.
    // An aspect ratio of 0.75 makes height equal to width divided by 0.75; for example, a 150dp
    // cell is 200dp tall.
    val itemModifier = modifier
        .clip(RoundedCornerShape(8.dp))
        .aspectRatio(0.75f)
        .fadeIfTracked(banner.m2Id)
        .clickable {
            onClick(
                HomeAction2.CarouselBanner(
                    url = banner.url,
                    hookId = banner.m2HookId,
                    promoCode = banner.promoCode
                )
            )
        }


    return Box(
        modifier = itemModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Box draws later children on top, so the image must come first for the title to appear
        // over it.
        BannerImage(imageUrl = banner.imageUrl, modifier = Modifier.fillMaxSize())
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.Top,
        ) {
            // The line height is passed in pixels, converted from sp with the current density. For
            // example, 22sp at density 2 and font scale 1 gives 44px.
            BannerTitle(
                Gravity.TOP,
                style = HomeThemeRes.STYLE_DEAL_PRIMARY,
                text = banner.text,
                textColor = banner.textColor,
                lineHeight = with(LocalDensity.current) { 22.sp.roundToPx() },
                modifier = Modifier.padding(8.dp),
            )
        }
    }

}

@Composable
private fun BannerImage(
    imageUrl: String,
    modifier: Modifier = Modifier
) {
    val placeholder = painterResource(R.drawable.image_placeholder)
    // A null contentDescription marks the image as decorative. FillBounds stretches the image to
    // the exact bounds, ignoring its own aspect ratio.
    return AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = modifier.semantics {
            testTag = "HomeBannerCarouselItem-image"
            this[HomeAnalyticsKeys.INSTANCE.imageUrlKey] = imageUrl
        },
        placeholder = placeholder,
        contentScale = ContentScale.FillBounds,
    )
}

// Secondary style
@Composable
private fun LargeBanner(banner: Banner2, modifier: Modifier = Modifier) {
    // The card has a fixed 284 by 400dp size, unlike the grid item, which takes its width from the
    // grid cell.
    AppCard(
        modifier = modifier
            .fadeIfTracked(banner.m2Id)
            .size(LargeBannerWidth, LargeBannerHeight)
    ) {
        BannerImage(imageUrl = banner.imageUrl)
        // The title fills the card's width and stays at the top because of
        // wrapContentHeight(Alignment.Top), with a 28sp line height.
        BannerTitle(
            Gravity.TOP,
            style = HomeThemeRes.STYLE_DEAL_SECONDARY,
            text = banner.text,
            textColor = banner.textColor,
            lineHeight = with(LocalDensity.current) { 28.sp.roundToPx() },
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .wrapContentHeight(Alignment.Top),
        )
    }
}

// Tertiary style
@Composable
private fun SmallBanner(
    banner: Banner2,
    modifier: Modifier = Modifier,
) {
    return AppCard(
        modifier = modifier
            .fadeIfTracked(banner.m2Id)
            .size(SmallBannerWidth, SmallBannerHeight)
    ) {
        BannerImage(imageUrl = banner.imageUrl)
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weights split the row width between the title and the spacer. For example, a
            // 284dp card gives the title about 213dp, less padding, and the spacer 71dp.
            BannerTitle(
                Gravity.CENTER_VERTICAL,
                style = HomeThemeRes.STYLE_DEAL_TERTIARY,
                text = banner.text,
                textColor = banner.textColor,
                lineHeight = with(LocalDensity.current) { 26.sp.roundToPx() },
                modifier = Modifier
                    .padding(16.dp)
                    .weight(0.75f)
            )
            // This empty box reserves the right quarter of the card, so long titles wrap instead
            // of running across the whole image.
            Box(modifier = Modifier.weight(0.25f))
        }
    }
}
