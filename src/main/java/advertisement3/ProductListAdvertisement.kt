/*
 * Renders an advertisement as a product card, turning card taps and link taps into product list
 * actions and reporting impression events for the card. A separate effect starts lazy loading of
 * an ad banner state.
 */
package advertisement3

import advertisement.Advertisement as Advertisement2
import advertisement2.ProductCardState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.tooling.parseColorOrNull
import app.ui.extensions.withDelayedClick
import app.tooling.withDelayedAction
import app.ui.animation.fadeIfTracked
import com.evsazo.shop.productlist.ui.ProductListAction
import com.evsazo.shop.productlist.ui.ProductListViewEvent as ProductListEvent
import androidx.compose.ui.graphics.Color

@Composable
fun ProductListAdvertisement(
    data: Advertisement2,
    isSelected: Boolean,
    onClick: (ProductListAction) -> Unit,
    onInView: (ProductListEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Null title and subtitle become empty strings, so the card always gets non-null text.
    val title = data.title.orEmpty()
    val subtitle = data.subtitle.orEmpty()
    val disclaimer = data.disclaimer
    val drawable = data.image
    // A missing or unparseable background color falls back to transparent.
    val color = data.backgroundColor?.parseColorOrNull()
        ?: Color.Transparent

    val fadeIn = modifier.fadeIfTracked(data.m2Id)

    // The impression handlers are chained onto the fade modifier, so one modifier carries the
    // fading and both impression reports. Each report passes the whole advertisement to onInView.
    val withEventHandling = fadeIn
        .withDelayedClick(0.1f) { onInView(ProductListEvent.AdvertisementImpression(data)) }
        .withDelayedAction(0.5f, 1000L) { onInView(ProductListEvent.AdvertisementViewableImpression(data)) }

    // Both card callbacks go to onClick: a card tap sends DisplayAdvertisement, and a link tap
    // sends Url with the tapped url.
    ProductCardState(
        title = title,
        subtitle = subtitle,
        modifier = withEventHandling,
        disclaimer = disclaimer,
        drawable = drawable,
        isSelected = isSelected,
        color = color,
        onClick = { onClick(ProductListAction.DisplayAdvertisement(data)) },
        onUrl = { url -> onClick(ProductListAction.Url(url)) },
    )
}

@Composable
fun ProductListAdvertisementEffect(state: AdBannerState.AdBannerLazyLoading) {
    // Keyed on state, so onLoad runs when this enters composition and runs again only when a
    // different state is passed.
    LaunchedEffect(state) {
        state.onLoad()
    }
}
