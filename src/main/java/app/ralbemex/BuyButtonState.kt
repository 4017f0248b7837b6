/*
 * Describes a purchase-area button as label, style and click handler, where the handler is usually
 * an Action. An Action is a data class that stores what a click needs plus a callback, and since
 * it is itself a () -> Unit, invoking it passes those stored values to the callback. Because
 * Actions are data classes, two button states compare equal when their fields and callback
 * references are equal. StyleMapper turns a MelbeRaType into the ButtonStyle used to draw the
 * button.
 */
package app.ralbemex

import app.melbera.MelbeRaType
import app.melbera.MultiBundleOptions
import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.wishlist.ui.add.WishListAction
import wishlist.ui.add.WishListAddView.WishlistButtonAnalytics

data class BuyButtonState(
    val text: String,
    val style: ButtonStyle,
    val onClick: () -> Unit,
) {
    /**
     * Extending the function type lets an Action be stored in onClick directly and be called as
     * action().
     */
    interface Action : () -> Unit {

        data class SubscriptionButtonClick(
            val productId: String,
            val adobeAnalyticsPayload: AdobeAnalyticsPayload?,
            val onClick: (String, AdobeAnalyticsPayload?) -> Unit
        ) : Action {
            override operator fun invoke() {
                onClick(productId, adobeAnalyticsPayload)
            }
        }

        /**
         * All three callback arguments are strings, so swapping offerId, analyticsContext or the
         * hook id in invoke would still compile; the order must match the callback's parameters.
         */
        data class AddToBasket(
            val offerId: String,
            val analyticsContext: String,
            val addToBasketHookId: String?,
            val onAddToBasketClick: (String, String, String?) -> Unit,
        ) : Action {
            override operator fun invoke() {
                onAddToBasketClick(offerId, analyticsContext, addToBasketHookId)
            }
        }

        /**
         * Passes the whole options set to the callback, not a single chosen option.
         */
        data class AddMultiBundleToBasket(
            val offerId: String,
            val options: MultiBundleOptions,
            val addToBasketHookId: String?,
            val onAddMultiBundleToBasketClicked: (String, MultiBundleOptions, String?) -> Unit
        ) : Action {
            override operator fun invoke() {
                onAddMultiBundleToBasketClicked(offerId, options, addToBasketHookId)
            }
        }

        data class Compose(
            val url: String,
            val onComposeClick: (String) -> Unit,
        ) : Action {
            override operator fun invoke() {
                onComposeClick(url)
            }
        }

        data class WishListButton(
            val productId: String,
            val onWishListButtonClick: (String, WishlistButtonAnalytics, WishListAction) -> Unit
        ) : Action {
            /**
             * This button only ever adds to the wish list. Each click builds a fresh
             * WishlistButtonAnalytics with default values.
             */
            override operator fun invoke() {
                onWishListButtonClick(
                    productId,
                    WishlistButtonAnalytics(),
                    WishListAction.AddOrRemoveAction
                )
            }

        }
    }

    /**
     * Each style is produced by exactly one MelbeRaType case in map.
     */
    enum class ButtonStyle {
        ADD_TO_BASKET,
        COMPOSE,
        PRE_ORDER,
        SUBSCRIBE,
        WISH_LIST,
        WISH_LIST_SECONDARY
    }

    /**
     * As a named companion, map can be called as BuyButtonState.map or as
     * BuyButtonState.StyleMapper.map; BuyButtonStateMapper uses both forms.
     */
    companion object StyleMapper {
        /**
         * The when has no else branch, so any new MelbeRaType value must get a style here before
         * this compiles.
         */
        internal fun map(melbeRaType: MelbeRaType) = when (melbeRaType) {
            MelbeRaType.BUY -> ButtonStyle.ADD_TO_BASKET
            // Example: a RESERVE offer gets the PRE_ORDER style.
            MelbeRaType.RESERVE -> ButtonStyle.PRE_ORDER
            MelbeRaType.SUBSCRIBE -> ButtonStyle.SUBSCRIBE
            MelbeRaType.COMPOSE -> ButtonStyle.COMPOSE
            MelbeRaType.WISHLIST -> ButtonStyle.WISH_LIST
            MelbeRaType.WISHLIST_SECONDARY -> ButtonStyle.WISH_LIST_SECONDARY
        }
    }
}
