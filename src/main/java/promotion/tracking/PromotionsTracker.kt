package promotion.tracking

import android.content.Context

/**
 * Where the promotions screen's links lead: product pages, day deals, the personal deals feed and
 * promoted categories, each carrying the promotion's code.
 */
interface PromotionsTracker {
    fun openUrl(context: Context, url: String, promoCode: String?)

    fun trackEvent(productId: String, promoCode: String, hookId: String?)

    fun trackImpressions(promotionId: String, promoCode: String, filters: List<String>)

    fun trackScreen(promoCode: String)
}
