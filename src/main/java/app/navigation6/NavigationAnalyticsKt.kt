package app.navigation6

import referrer2.putReferrerParams

/**
 * Returns a copy of this [Map] including analytics parameters from [NavigationContext].
 */
fun Map<String, String>.toAnalyticsParams(navigationContext: NavigationContext?): Map<String, String> =
    toMutableMap().apply { putAnalyticsParams(navigationContext) }

/**
 * Puts analytics parameters from [NavigationContext] into this [Map].
 */
fun MutableMap<String, String>.putAnalyticsParams(navigationContext: NavigationContext?) {
    // A null context leaves the map unchanged.
    navigationContext?.apply {
        // Empty promo codes and search types are skipped.
        promoCode?.let { if (it.isNotEmpty()) put("promoCode", it) }
        putReferrerParams(referrer)
        searchType?.let { if (it.isNotEmpty()) put("searchType", it) }
        // Added last, so these keys overwrite any entries of the same name.
        putAll(adobeAnalyticsParams)
    }
}
