/*
 * Turns a top-picks component into a product carousel. Only CampaignProduct entries become
 * ProductCardState cards, and each card's click, list-price info and wishlist callbacks are
 * wrapped into HomeAction2 values sent to onClick. The carousel's own action button sends the
 * personalised flag and promo code.
 */
package home.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evsazo.shop.home.ui.HomeAction2
import app.deals.HomeTopPicksForYouCarouselComponent
import app.product.pricing.ProductPricing
import app.campaign.CampaignProduct
import app.compose.productcard.ProductCardState
import productcarousel.ProductCarousel
import productcarousel.ProductCarouselAction
import productcarousel.ProductCarouselData

@Composable
internal fun HomeTopPicksForYouCarousel(
    data: HomeTopPicksForYouCarouselComponent,
    onClick: (HomeAction2) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
) {
    // Products of any other type are dropped, so a list with no CampaignProduct gives an empty
    // carousel.
    val tracking = data.products.filterIsInstance<CampaignProduct>().map { row ->
        val onProductClick = { _: ProductCardState ->
            onClick(HomeAction2.Product(row.id, row.m2HookId, row.promoCode))
        }
        // The lambda is kept across recompositions until onClick changes, while onProductClick
        // above is rebuilt every time.
        val onListPriceInfoClick = remember(onClick) {
            { it: ProductPricing.ListPrice.Dialog ->
                onClick(HomeAction2.ListPriceInfo(it))
            }
        }
        // The Boolean toggle state is ignored. The action carries the card's productId and the
        // wishlist hook id taken from row.m2HookIdAddToWishList.
        val onWishListToggle = remember(onClick) {
            { it: ProductCardState, _: Boolean ->
                onClick(HomeAction2.WishListIcon(it.productId, it.m2AddToWishlistHookId))
            }
        }
        ProductCardState(
            productId = row.id,
            title = row.title,
            subtitle = row.subtitle,
            imageUrl = row.imageUrl,
            m2AddToWishlistHookId = row.m2HookIdAddToWishList,
            pricing = row.pricing,
            select = row.select,
            onClick = onProductClick,
            onListPriceInfoClick = onListPriceInfoClick,
            onWishListToggle = onWishListToggle,
        )
    }
    // The action label comes from data.action, and tapping it reports data.isPersonalized and
    // data.promoCode.
    val productCarouselData = ProductCarouselData(
        title = data.title,
        items = tracking,
        action = ProductCarouselAction(
            label = data.action,
            onClick = {
                onClick(HomeAction2.TopPicksForYouFeedCarousel(data.isPersonalized, data.promoCode))
            },
        ),
    )
    ProductCarousel(
        data = productCarouselData,
        modifier = modifier,
        contentPadding = contentPadding,
    )
}
