/*
 * Stores one composable lambda calling BannerContentLambda.renderBanner; bannerContent returns
 * that same instance each call.
 */
package home.compose

import androidx.compose.runtime.Composable

object HomeShopDeLookBannerSingletons {
    private var bannerContentLambda: @Composable () -> Unit = { BannerContentLambda.renderBanner() }

    fun bannerContent(): @Composable () -> Unit {
        return bannerContentLambda
    }
}
