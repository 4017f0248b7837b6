/*
 * Turns a campaign component into a titled product carousel whose cards report clicks, price-info
 * taps and wishlist toggles to a single onClick callback. The carousel's semantics are tagged with
 * the campaign code.
 */
package home.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.campaign.CampaignProduct
import app.compose.productcard.ProductCardState
import app.deals.HomeCampaignComponent
import com.evsazo.shop.home.ui.HomeAction2
import productcarousel.ProductCarousel
import productcarousel.ProductCarouselData

/**
 * Builds one product card per campaign product and forwards every card action to onClick as a
 * HomeAction2.
 */
@Composable
fun HomeCampaign(
    data: HomeCampaignComponent,
    onClick: (HomeAction2) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    // Entries of data.products that are not CampaignProduct are dropped and get no card. The
    // wishlist action reads the product id and hook id from the card state passed back, not from
    // product.
    val campaignProducts = data.products.filterIsInstance<CampaignProduct>().map { product ->
        ProductCardState(
            productId = product.id,
            title = product.title,
            subtitle = product.subtitle,
            imageUrl = product.imageUrl,
            onClick = {
                onClick(HomeAction2.Product(product.id, product.m2HookId, product.promoCode))
            },
            select = product.select,
            onListPriceInfoClick = { dialog ->
                onClick(HomeAction2.ListPriceInfo(dialog))
            },
            onWishListToggle = { state, _ ->
                onClick(HomeAction2.WishListIcon(state.productId, state.m2AddToWishlistHookId))
            },
            m2Id = product.m2Id,
            pricing = product.pricing,
        )
    }

    // The campaign code is attached as a custom semantics property through CampaignKeys, and
    // mergeDescendants = false keeps the cards' semantics separate.
    ProductCarousel(
        data = ProductCarouselData(
            title = data.title,
            items = campaignProducts,
        ),
        modifier = modifier.semantics(mergeDescendants = false) {
            set(CampaignKeys.INSTANCE.campaignCodeKey, data.code)
        },
        contentPadding = contentPadding
    )
}
