/*
 * Carries the header, IxdaRia item, optional DSA label, m2Id and view callbacks as one ViewState;
 * the nested data classes bind a product id and tracking values to a handler so the view can call
 * them as plain functions.
 */
package ui.state

import app.product.pricing.IxdaRia
import pdp.compose.DsaLabel
import wishlist.ui.add.WishListAddView.WishlistButtonAnalytics

data class IxdaRiaState(
    val header: String?,
    val ixdaRia: IxdaRia,
    val dsaLabel: DsaLabel?,
    val onClick: () -> Unit,
    val onWishListToggle: (Boolean) -> Unit,
    val onInView: () -> Unit,
    val onImpression: () -> Unit,
    val m2Id: String?,
) : ViewState() {

    /**
     * Equal productId, m2ClickHookId and handler give equal instances, so states holding them
     * compare equal, which separately created lambdas would not.
     */
    data class OnClick(
        private val productId: String,
        private val m2ClickHookId: String?,
        private val onClick: (productId: String, m2ClickHookId: String?) -> Unit,
    ) : () -> Unit {
        fun performClick() =
            onClick(productId, m2ClickHookId)

        override fun invoke() =
            performClick()
    }

    data class OnWishListToggle(
        private val productId: String,
        private val wishListButtonAnalytics: WishlistButtonAnalytics,
        private val onClick: (productId: String, wishListButtonAnalytics: WishlistButtonAnalytics) -> Unit,
    ) : (Boolean) -> Unit {
        fun toggleWishList(toggle: Boolean) =
            onClick(productId, wishListButtonAnalytics)

        override fun invoke(toggle: Boolean) =
            toggleWishList(toggle)
    }
}
