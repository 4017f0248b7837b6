/*
 * Chooses how a single carousel item becomes card state by its concrete type, binding the product
 * detail view model's handlers as the card callbacks.
 */
package app.pdp.carousel

import app.navigation6.ProductOrigin as Origin
import app.compose.productcard.ItemState
import com.evsazo.shop.pdp.ProductDetailViewModel
import app.feed.section.LookCard
import app.feed.section.Recommendation
import app.feed.section.SectionItem

class ProductCarouselItemMapper(
    private val lookCardMapper: LookCardMapper,
    private val recommendationMapper: RecommendationMapper) {
    fun map(item: SectionItem, origin: Origin, viewModel: ProductDetailViewModel): ItemState{
        // As a when expression with no else branch, it must cover every SectionItem subtype.
        // showSponsored is left at its default false here, so recommendation cards built this way
        // always get a Gone label.
        return when(item){
            is LookCard -> lookCardMapper.map(item, viewModel::onLookClick)
            is Recommendation -> recommendationMapper.map(
                item,
                viewModel::onLinkClick,
                viewModel::onProductCardClick,
                viewModel::onListPriceDialogClick,
                viewModel::onSponsoredProductViewed,
                viewModel::onProductCardWishListClick,
                origin
            )
        }
    }

}
