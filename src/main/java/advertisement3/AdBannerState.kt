/*
 * Models the display states of one ad banner position: hidden, showing a loaded advertisement, or
 * waiting to be loaded on demand. Each variant keeps its adPositionId private, so only toString
 * shows it. The lazy variant carries a no-argument callback, and AdBannerOnLoad is one such
 * callback that binds an AdvertisementRequest to a loader.
 */
package advertisement3

import advertisement.Advertisement
import advertisement.AdvertisementRequest
import app.product.list.AdBannerDisplayable

sealed class AdBannerState : AdBannerDisplayable {

    data class AdBannerHidden(private val adPositionId: String) : AdBannerState() {
        override fun toString(): String = "Hidden(adPositionId=$adPositionId)"
    }

    data class AdBannerContent(
        private val adPositionId: String,
        val advertisement: Advertisement,
        val isDsaLabelEnabled: Boolean
    ) : AdBannerState() {
        override fun toString(): String =
            "Content(adPositionId=$adPositionId, " +
                "advertisement=$advertisement, " +
                "isDsaLabelEnabled=$isDsaLabelEnabled)"
    }

    data class AdBannerLazyLoading(
        private val adPositionId: String,
        val onLoad: () -> Unit
    ) : AdBannerState() {
        /**
         * The shortened names here replace the generated data class names in logs.
         */
        override fun toString(): String =
            "LazyLoading(adPositionId=$adPositionId, onLoad=$onLoad)"

        /**
         * Made a data class instead of a lambda so that two callbacks with equal requests and an
         * equal loader compare equal, which lets AdBannerLazyLoading states compare by value.
         */
        data class AdBannerOnLoad(
            private val adRequest: AdvertisementRequest,
            private val onLoad: (AdvertisementRequest) -> Unit
        ) : () -> Unit {
            override fun invoke() {
                onLoad(adRequest)
            }
            override fun toString(): String =
                "OnLoad(adRequest=$adRequest, onLoad=$onLoad)"
        }
    }
}
