/*
 * Models an ad slot either as ready content, with its view data and event callbacks, or as a lazy
 * placeholder. In the lazy placeholder, calling onLoad asks for the ad; OnLoad binds product
 * details to that request.
 */
package ui.state

import app.ads.viewdata.AdvertisementViewData
import productdetail.ProductDetails

sealed class AdvertisementState : ViewState() {
    data class Content(
        val advertisement: AdvertisementViewData,
        val onClick: () -> Unit,
        val onInView: () -> Unit,
        val onImpression: () -> Unit,
        val onDsaLinkClicked: (String) -> Unit,
    ) : AdvertisementState()

    data class LazyLoading(val onLoad: () -> Unit) : AdvertisementState() {
        /**
         * As a data class implementing () -> Unit, OnLoad can serve as LazyLoading.onLoad and
         * still compares equal by its fields, unlike a plain lambda.
         */
        data class OnLoad(
            val productDetails: ProductDetails,
            val onLoad: (ProductDetails) -> Unit
        ) : () -> Unit {
            override fun invoke() = load()
            fun load() = onLoad(productDetails)
        }
    }
}
