package app.product.list

import androidx.compose.material.DismissDirection
import androidx.compose.material.ExperimentalMaterialApi
import app.product.pricing.ProductAction
import app.product.pricing.ProductLabels
import app.product.pricing.ProductPricing
import app.product.pricing.ProductRating
import app.product.pricing.SelectProduct
import app.delivery.DeliveryInfo
import app.product.model.Sustainability

/**
 * A product card of a list: what it shows, what a tap on it or on its price does, its action slot,
 * its wish-list heart or selection box, and the swipe that dismisses it.
 */
data class DismissItem(
    val id: String,
    val title: String,
    val pricing: ProductPricing,
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val isExplicit: Boolean = false,
    val isExplicitContentHidden: Boolean = false,
    val labels: ProductLabels? = null,
    val rating: ProductRating? = null,
    val delivery: String? = null,
    val bulkDiscountLabel: String? = null,
    val topLabels: product.label.ProductLabels? = null,
    val bottomLabels: product.label.ProductLabels? = null,
    val badge: String? = null,
    val promoText: String? = null,
    val description: String? = null,
    val primaryInfo: String? = null,
    val secondaryInfo: String? = null,
    val reason: String? = null,
    val tagLabel: String? = null,
    val selectProduct: SelectProduct? = null,
    val wishListSection: WishListSection? = null,
    val actionSlot: ActionSlot? = null,
    val actionMenu: ActionMenu? = null,
    val endToStartAction: DismissAction? = null,
    val startToEndAction: DismissAction? = null,
    val onClick: () -> Unit = {},
    val onPriceClick: (() -> Unit)? = null,
    // The product list's card also shows these and reports these taps.
    val rollupLabel: String? = null,
    val sellerName: String? = null,
    val scarcityData: DeliveryInfo? = null,
    val isSponsored: Boolean = false,
    val sustainability: Sustainability? = null,
    val onActionClick: ((ProductPricing.ListPrice.Dialog?) -> Unit)? = null,
    val onExplicitContentClick: ((String) -> Unit)? = null,
    val sponsoredAdvertiserData: SponsoredAdvertiserData? = null,
    val position: Int? = null,
    val onImageStateChanged: (() -> Unit)? = null,
) {
    /** A sponsored product's advertiser, whose transparency sheet its caption opens. */
    val sponsoredAdvertiser: SponsoredAdvertiserData? = sponsoredAdvertiserData

    /** A sponsored product's card carries the sponsored caption. */
    val showDismissLabel: Boolean = isSponsored

    /** A card that a swipe removes also offers the removal to accessibility services. */
    val isRemovable: Boolean
        get() = endToStartAction != null

    /** The directions the card can be swiped in: those that have an action. */
    @OptIn(ExperimentalMaterialApi::class)
    val dismissDirections: Set<DismissDirection>
        get() = setOfNotNull(
            DismissDirection.StartToEnd.takeIf { startToEndAction != null },
            DismissDirection.EndToStart.takeIf { endToStartAction != null },
        )

    /** The card's wish-list corner: the heart, or a selection box while several products are picked. */
    sealed class WishListSection {
        data class WishListToggle(val isOn: Boolean, val onToggle: () -> Unit) : WishListSection()

        data class Selectable(val state: State, val onSelect: () -> Unit) : WishListSection() {
            enum class State { Selected, NotSelected, NotSelectedDisabled }
        }
    }

    /** The card's button (add to basket and the like). */
    sealed class ActionSlot {
        data class ClickableAction(val onClick: () -> Unit) : ActionSlot()

        /** The button shown but not enabled. */
        data class DisabledAction(val onClick: () -> Unit) : ActionSlot()
    }

    /** The card's menu of actions (delete and the like), as a dropdown or, for the history, a sheet. */
    sealed class ActionMenu {
        abstract val items: List<ProductAction>

        data class DefaultMenu(override val items: List<ProductAction>) : ActionMenu()

        data class HistoryMenu(override val items: List<ProductAction>) : ActionMenu()
    }

    /** What a swipe of the card does. */
    sealed class DismissAction {
        abstract val onDismiss: () -> Unit

        data class Primary(override val onDismiss: () -> Unit) : DismissAction()

        data class Secondary(override val onDismiss: () -> Unit) : DismissAction()

        data class Tertiary(override val onDismiss: () -> Unit) : DismissAction()
    }
}
