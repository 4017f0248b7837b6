package app.pdp.ad

import app.product.pricing.IxdaRia
import pdp.compose.toDsaLabel
import ui.state.IxdaRiaState
import wishlist.ui.add.WishListAddView

class IxdaRiaFactory {

    /**
     * Returns null when there is no ad, so the caller shows nothing. Callbacks are only wrapped
     * into the state, never invoked here.
     */
    fun create(
        ixdaRia: IxdaRia?,
        onDsaLinkClicked: (url: String) -> Unit,
        onIxdaRiaClick: (hookId: String?, id: String?) -> Unit,
        onWishListButtonClicked: (hookId: String?, id: String?) -> Unit,
        onIxdaRiaInView: () -> Unit,
        onIxdaRiaImpression: () -> Unit
    ): IxdaRiaState? {
        return ixdaRia?.let {
            IxdaRiaState(
                header = ixdaRia.header,
                ixdaRia = ixdaRia,
                dsaLabel = ixdaRia.sponsoredProductTracking?.toDsaLabel(
                    onDsaLinkClicked
                ),
                onClick = IxdaRiaState.OnClick(
                    id = ixdaRia.id,
                    hookId = ixdaRia.m2ClickHookId,
                    onClick = onIxdaRiaClick
                ),
                onWishListToggle = IxdaRiaState.OnWishListToggle(
                    productId = ixdaRia.id,
                    analytics = WishListAddView.WishListAnalytics(hookId = ixdaRia.m2AddToWishlistHookId),
                    onClick = onWishListButtonClicked
                ),
                onInView = onIxdaRiaInView,
                onImpression = onIxdaRiaImpression,
                m2Id = ixdaRia.m2Id
            )
        }
    }
}
