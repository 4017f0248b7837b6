/*
 * Shows a campaign's products as a carousel in the basket, mapping each product to a card state
 * whose callbacks report to the basket host. The host comes from a composition local and may be
 * null, in which case the callbacks do nothing.
 */
package app.basket.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.campaign.Campaign
import app.compose.productcard.ProductCardState
import com.evsazo.shop.basket2.ui.BasketEvent
import productcarousel.ProductCarousel
import productcarousel.ProductCarouselData
import productcarousel.ProductCarouselDefaults

@Composable
fun BasketRecentlyViewed(
    data: Campaign,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = ProductCarouselDefaults.contentPadding
) {
    val store = LocalBasketHostState.current

    val data = ProductCarouselData(
        title = data.title,
        items = data.products.mapIndexed { index, product ->
            ProductCardState(
                productId = product.id,
                title = product.title,
                subtitle = product.subtitle,
                imageUrl = product.imageUrl,
                m2Id = product.m2Id,
                pricing = product.pricing,
                select = product.select,
                onClick = { store?.sendEvent(BasketEvent.RecentlyViewedProduct(product.id, index)) },
                onListPriceInfoClick = { },
                onWishListToggle = { item, _ -> store?.addProductToBasket(item.productId, item.m2AddToWishlistHookId) },
            )
        }
    )

    ProductCarousel(
        data = data,
        modifier = modifier,
        contentPadding = contentPadding
    )
}
