/*
 * Renders the personal-deals carousel and turns its three callbacks into PromotionEvent values
 * sent to one onClick handler. These cover a tap on more, on a product, or on a product's wishlist
 * icon.
 */
package promotions.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.deals3.DealType
import com.evsazo.shop.promotions.ui.PromotionEvent
import valdenor.carousel.ValdeNorCarouselScreen

@Composable
fun PromotionsPersonalDealsCarousel(
    onClick: (PromotionEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val contentPadding = PaddingValues(horizontal = 16.dp)
    // Each lambda is remembered with onClick as its key. It is rebuilt only when a different
    // handler is passed, and otherwise stays the same instance across recompositions.
    val onMore = remember(onClick) {
        { onClick(PromotionEvent.MorePersonalDeals("promotionpage_300_dealsforyou_category")) }
    }
    val onProduct = remember(onClick) {
        { productId: String ->
            onClick(PromotionEvent.Product(productId, "promotionpage_300_dealsforyou_product", null))
        }
    }
    // Unlike the product event, the wishlist event carries no tracking string, only the product id
    // and null.
    val onWishlist = remember(onClick) {
        { productId: String ->
            onClick(PromotionEvent.WishListIcon(productId, null))
        }
    }

    ValdeNorCarouselScreen(
        dealType = DealType.PersonalDeals,
        onMore = onMore,
        onProduct = onProduct,
        onWishlist = onWishlist,
        modifier = modifier,
        contentPadding = contentPadding
    )
}
