package app.campaign4

import android.content.Context

/**
 * Opens what a campaign page links to: a product, or a link through the url parser. The
 * promoCode is the campaign's promotion code.
 */
interface ProductCardControllerContract {
    fun openProduct(productId: String, promoCode: String?)

    fun openUrl(context: Context, url: String, promoCode: String?)
}
