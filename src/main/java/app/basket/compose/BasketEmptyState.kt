/*
 * Shows the basket's empty state: an error-style message whose button asks for login, optionally
 * followed by a personal-deals carousel and a recently-viewed section. With neither extra section,
 * only the message is drawn at full width. Otherwise all parts sit in one vertically scrolling
 * column, and the message width is scaled by orientation and device type. User actions go out as
 * BasketEvent values, or as an add-to-basket call, through the BasketHostState read from
 * LocalBasketHostState.
 */
package app.basket.compose

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.feed.ErrorView
import app.feed.ErrorViewStyle
import app.feed.StateLayoutData
import resources.IconResources as ErrorIcons
import app.theme.AppTheme
import app.theme.Palette as Colors
import app.theme4.localConfiguration
import com.evsazo.shop.basket2.ui.BasketEvent
import com.evsazo.shop.basket2.ui.BasketState
import valdenor.carousel.ValdeNorCarousel

@Composable
fun BasketEmptyState(
    basketState: BasketState.Empty,
    modifier: Modifier = Modifier,
) {
    // This is null when no BasketHost provides a state, and every `?.` call below then drops the
    // click without effect.
    val basketHostState = LocalBasketHostState.current
    val scrollState = rememberScrollState()
    // This is the bare path: with nothing else to show, the message stands alone and there is no
    // scroll container.
    if (basketState.personalDealsCarousel == null && basketState.recentlyViewed == null) {
        ErrorView(
            modifier = Modifier.fillMaxWidth(),
            stateLayoutData = basketState.stateLayoutData,
            onButtonClicked = { basketHostState?.sendEvent(BasketEvent.Login) }
        )
        return
    }
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        val isPortrait =
            LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
        // A phone in landscape gets half the available width. Every other case gets three
        // quarters. For example, a 800dp landscape phone gives 400dp, and a 400dp portrait phone
        // gives 300dp.
        val ratio = if (!localConfiguration.current.isTablet && !isPortrait) .5f else .75f
        Column(
            modifier = modifier
                .verticalScroll(state = scrollState)
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The width comes from the BoxWithConstraints maxWidth, the incoming constraint, and
            // not from the scrolling column. It uses the same stateLayoutData and login action as
            // the bare path.
            ErrorView(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(this@BoxWithConstraints.maxWidth * ratio),
                stateLayoutData = basketState.stateLayoutData,
                onButtonClicked = { basketHostState?.sendEvent(BasketEvent.Login) }
            )
            // This section is only added when a carousel is present. A product tap sends the
            // product id together with a fixed string, and the icon tap adds that product to the
            // basket straight away.
            basketState.personalDealsCarousel?.let { carousel ->
                ValdeNorCarousel(
                    carousel = carousel,
                    onSeeAll = { basketHostState?.sendEvent(BasketEvent.PersonalDeals(carousel.feedType)) },
                    onProductClick = { productId ->
                        basketHostState?.sendEvent(
                            BasketEvent.Product(productId, "appbasket_850_topdeals_b1_product")
                        )
                    },
                    onIconClick = { productId -> basketHostState?.addProductToBasket(productId, null) },
                    contentPadding = PaddingValues(horizontal = AppTheme.dimens.horizontalPadding)
                )
            }
            // This section is only drawn when recently-viewed data exists. It uses the same
            // horizontal content padding as the carousel.
            basketState.recentlyViewed?.let { viewedYesterday ->
                BasketRecentlyViewed(data = viewedYesterday, contentPadding = PaddingValues(horizontal = AppTheme.dimens.horizontalPadding))
            }
        }
    }
}

/**
 * Maps the state's title, description and buttonText onto StateLayoutData with a black tint and
 * the empty-basket shape, icon and illustration. Both ErrorView calls above use it, so they show
 * identical content.
 */
private val BasketState.Empty.stateLayoutData: StateLayoutData
    @Composable
    get() {
        return StateLayoutData(
            title = title,
            description = description,
            actionButtonLabel = buttonText,
            tint = Colors.black,
            style = ErrorViewStyle.Custom(
                componentShapeResId = ErrorIcons.EMPTY_SHAPE,
                componentIconResId = ErrorIcons.EMPTY_ICON,
                illustrationOpt2 = ErrorIcons.EMPTY_ILLUSTRATION
            )
        )
    }
