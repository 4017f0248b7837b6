/*
 * Pairs each search item type with the SearchItemBase subclass that models it, so a type can name
 * the class to build.
 */
package com.evsazo.shop.productlist.data.response

import app.search.items.SearchItemBase
import app.search.items.UnknownSearchItem

enum class SearchItemType(val responseClass: Class<out SearchItemBase>) {
    BRAND_BANNER(QualeZaResponse::class.java),
    PRODUCT(SearchProductResponse::class.java),
    OBJECT_RECOMMENDATIONS(RecommendationResponse::class.java),
    QUICK_CATEGORIES(QuickFilterResponse::class.java),
    PROMOTIONAL_BANNER(VelroVoResponse::class.java),
    FEEDBACK(FeedbackResponse::class.java),
    ADVERTISEMENT_BANNER(AdBannerResponse::class.java),
    ADVERTISEMENT_CONSIDERATION(ConsiderationAdResponse::class.java),
    TOP_LIST_LINK(LordeDorResponse::class.java),
    /**
     * UNKNOWN is the only constant whose class, UnknownSearchItem, comes from outside this
     * package.
     */
    UNKNOWN(UnknownSearchItem::class.java);
}
