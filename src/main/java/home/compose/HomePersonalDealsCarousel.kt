/*
 * Builds the personal deals carousel from its component by filling the shared product carousel.
 * Products are turned into card states whose taps, price-info taps and wishlist toggles are all
 * sent to one HomeAction2 handler. The carousel's action button reports PersonalDealsCarousel with
 * the component's personalization flag and promo code.
 */
package home.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.campaign.CampaignProduct
import app.compose.productcard.ProductCardState
import app.deals.HomePersonalDealsCarouselComponent
import com.evsazo.shop.home.ui.HomeAction2
import com.evsazo.shop.home.ui.HomeAction2.ListPriceInfo
import com.evsazo.shop.home.ui.HomeAction2.PersonalDealsCarousel
import com.evsazo.shop.home.ui.HomeAction2.Product
import com.evsazo.shop.home.ui.HomeAction2.WishListIcon
import productcarousel.ProductCarousel
import productcarousel.ProductCarouselAction
import productcarousel.ProductCarouselData

/**
 * Filtering by CampaignProduct drops any other product type, so the card count can be lower than
 * the product count. Card taps send Product with that product's id, hook id and promo code. The
 * remembered price-info and wishlist callbacks keep their identity across recompositions until
 * onClick changes. The wishlist event reads the card's productId and m2AddToWishlistHookId.
 */
@Composable
fun HomePersonalDealsCarousel(
    data: HomePersonalDealsCarouselComponent,
    onClick: (HomeAction2) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
) = ProductCarousel(
    data = ProductCarouselData(
        title = data.title,
        items = data.products.filterIsInstance<CampaignProduct>().map { product ->
            ProductCardState(
                productId = product.id,
                title = product.title,
                subtitle = product.subtitle,
                imageUrl = product.imageUrl,
                pricing = product.pricing,
                select = product.select,
                m2Id = product.m2Id,
                onClick = { onClick(Product(product.id, product.m2HookId, product.promoCode)) },
                onListPriceInfoClick = remember(onClick) { { onClick(ListPriceInfo(it)) } },
                onWishListToggle = remember(onClick) { { productCardState, _ -> onClick(WishListIcon(productCardState.productId, productCardState.m2AddToWishlistHookId)) } },
            )
        },
        action = ProductCarouselAction(
            label = data.action,
            onClick = { onClick(PersonalDealsCarousel(data.isPersonalized, data.promoCode)) }
        )
    ),
    modifier = modifier,
    contentPadding = contentPadding
)
