/*
 * Builds the UI state for the product-page sponsored ad from an IxdaRia model. It ties the
 * caller's generic callbacks to this ad's product id and hook ids. It returns null when there is
 * no ad, so the caller can skip rendering.
 */
package app.pdp.ad

import app.product.pricing.IxdaRia
import pdp.compose.toDsaLabel
import ui.state.IxdaRiaState
import wishlist.ui.add.WishListAddView

class IxdaRiaFactory {

    fun create(
        ixdaRia: IxdaRia?,
        onDsaLinkClicked: (url: String) -> Unit,
        onIxdaRiaClick: (productId: String, m2ClickHookId: String?) -> Unit,
        onWishListButtonClicked: (productId: String, wishListButtonAnalytics: WishListAddView.WishlistButtonAnalytics) -> Unit,
        onIxdaRiaInView: () -> Unit,
        onIxdaRiaImpression: () -> Unit
    ): IxdaRiaState? {
        // The click and wishlist wrappers receive the ad's id and hook ids here, so the callbacks
        // get them with no further lookup. dsaLabel stays null when sponsoredProductTracking is
        // null.
        return ixdaRia?.let {
            IxdaRiaState(
                header = ixdaRia.header,
                ixdaRia = ixdaRia,
                dsaLabel = ixdaRia.sponsoredProductTracking?.toDsaLabel(
                    onDsaLinkClicked
                ),
                onClick = IxdaRiaState.OnClick(
                    productId = ixdaRia.id,
                    m2ClickHookId = ixdaRia.m2ClickHookId,
                    onClick = onIxdaRiaClick
                ),
                onWishListToggle = IxdaRiaState.OnWishListToggle(
                    productId = ixdaRia.id,
                    wishListButtonAnalytics = WishListAddView.WishlistButtonAnalytics(addToWishlistHookId = ixdaRia.m2AddToWishlistHookId),
                    onClick = onWishListButtonClicked
                ),
                onInView = onIxdaRiaInView,
                onImpression = onIxdaRiaImpression,
                m2Id = ixdaRia.m2Id
            )
        }
    }
}
