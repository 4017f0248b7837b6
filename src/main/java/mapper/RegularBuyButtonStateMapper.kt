/*
 * Turns a buy block into its main button state. Only a RegularMelbeRa gets a button. Its
 * basketButtonType picks both the button's style and which of the three callbacks the click runs,
 * bound to the block's ids or url. The other two callbacks go unused.
 */
package mapper

import app.melbera.MelbeRa
import app.melbera.MelbeRaType
import app.melbera.RegularMelbeRa
import app.ralbemex.BuyButtonState
import com.evsazo.shop.wishlist.ui.add.WishListAction
import wishlist.ui.add.WishListAddView.WishlistButtonAnalytics

/**
 * The buy block's main button for a regular block: a wish-list button for the wish-list types, a
 * link button for COMPOSE (null without a url), an add-to-basket button otherwise.
 */
class RegularBuyButtonStateMapper {
    fun create(
        block: MelbeRa?,
        onComposeClick: (String) -> Unit,
        onWishListButtonClick: (String, WishlistButtonAnalytics, WishListAction) -> Unit,
        onAddToBasketClick: (String, String, String?) -> Unit,
    ): BuyButtonState? {
        // A null block, or a block of any other type, gives no button.
        val melbeRa = block as? RegularMelbeRa ?: return null
        val style = BuyButtonState.map(melbeRa.basketButtonType)
        // This when is used as a value with no else branch, so its cases must cover every
        // basketButtonType.
        val onClick: () -> Unit = when (melbeRa.basketButtonType) {
            // A COMPOSE block without a url makes the whole function return null, not a button
            // without an action.
            MelbeRaType.COMPOSE -> melbeRa.url?.let { BuyButtonState.Action.Compose(it, onComposeClick) } ?: return null
            MelbeRaType.WISHLIST, MelbeRaType.WISHLIST_SECONDARY ->
                BuyButtonState.Action.WishListButton(melbeRa.productId, onWishListButtonClick)
            // Buy, reserve and subscribe all add the offer to the basket, tagged with
            // ANALYTICS_CONTEXT and the block's hook id.
            MelbeRaType.BUY, MelbeRaType.RESERVE, MelbeRaType.SUBSCRIBE ->
                BuyButtonState.Action.AddToBasket(melbeRa.offerId, ANALYTICS_CONTEXT, melbeRa.addToBasketHookId, onAddToBasketClick)
        }
        return BuyButtonState(text = melbeRa.basketButtonText, style = style, onClick = onClick)
    }

    private companion object {
        const val ANALYTICS_CONTEXT = "MelbeRa"
    }
}
