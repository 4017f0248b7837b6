/*
 * Sends screen views and click actions for catalog listing pages to the injected AnalyticsTracker,
 * each wrapped in an Adobe state or action object. Most methods send a fixed page or action name.
 * trackTop10Page builds a page-parameter map from the listing's tracking data and navigation
 * context, and sends it at most once per tracker instance, guarded by an atomic flag. The private
 * putAnalyticsParams and putSearchType extensions fill that map, and the order of the puts decides
 * which value wins for a shared key.
 */
package analytics.promotions

import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.adobe.AdobeAnalyticsState
import app.listing.UiState
import app.navigation6.NavigationContext
import app.navigation6.putAnalyticsParams
import java.util.concurrent.atomic.AtomicBoolean
import params.put
import params.putIfAbsent

class CatalogAnalyticsTracker(
    private val analyticsTracker: AnalyticsTracker
) {

    // The top 10 page view is tracked only once per tracker instance.
    private val alreadyTracked: AtomicBoolean = AtomicBoolean(false)

    /**
     * Adds searchType to the analytics page params unless it is already present.
     */
    private fun MutableMap<String, String?>.putSearchType(navigationContext: NavigationContext?) {
        // Returns early so an existing searchType entry is never overwritten, even one whose value
        // is null, since containsKey also matches null values.
        if (containsKey("searchType")) return

        // A null context or openedFromDeepLink false gives "Browse".
        val searchType = if (navigationContext?.openedFromDeepLink == true) "Browse deeplink" else "Browse"
        put("searchType", searchType)
    }

    fun trackEventObjectToObject() {
        analyticsTracker.trackScreenView(ScreenView(
            AdobeAnalyticsState("eventObjectToObject")
        ))
    }

    /**
     * The label joins position and type with colons; for example, position 3 and type "x" give
     * "objectrecommendation:3:x".
     */
    fun trackObjectRecommendationClick(position: Int, type: String) {
        analyticsTracker.trackAction(AnalyticsAction(
            AdobeAnalyticsAction(
                "objectToObjectClick",
                mapOf("navigationClick" to "objectrecommendation:$position:$type")
            )
        ))
    }

    fun trackAllCategoriesExit() {
        analyticsTracker.trackAction(AnalyticsAction(
            AdobeAnalyticsAction(
                "clickAllCategoriesExit",
                mapOf("navigationClick" to "viewallcomponent:list-to-category")
            )
        ))
    }

    fun trackTop10Page(
        l4CategoryId: String?,
        pageTitle: String,
        tracking: UiState.Success.Tracking,
        navigationContext: NavigationContext?
    ) {
        // getAndSet reads the old value and sets true in one atomic step, so only the first call
        // on this instance goes on, even when calls race.
        if (alreadyTracked.getAndSet(true)) {
            return
        }

        // A null category name falls back to "main", which gives "Catalog:main:top10" below.
        val friendlyPageName = tracking.categoryName ?: MAIN_CATEGORY_NAME

        val dataMap = mutableMapOf<String, String?>().apply {
            // matchMode is added only when the result count is zero.
            if (tracking.totalProducts == 0) {
                put("matchMode", "0RESULTAAT")
            }
            // A null l4CategoryId is sent as "0".
            putIfAbsent("nValuesCategory" to (l4CategoryId ?: "0"))
            put("friendlyPageName" to "Catalog:$friendlyPageName:top10")
            put("pageType" to "top 10")
            put("numberOfSearchResults" to tracking.totalProducts.toString())
            put("listPageSlotShowList" to if (tracking.areRecommendationsPresent) "o2o:1" else "o2o:0")
            put("dimensionTypeLabels" to "categorieen:$pageTitle|view:list|standaard")
            // Navigation parameters are added after the fixed keys, so any key they share replaces
            // the value set above.
            putAnalyticsParams(navigationContext)
            // Runs after putAnalyticsParams, so a searchType brought in by the navigation
            // parameters is kept instead of the computed one.
            putSearchType(navigationContext)
            put("ab_test_app", navigationContext?.extraTestValues)
        }

        // A null top-list URL is sent as an empty page name.
        analyticsTracker.trackScreenView(ScreenView(
            AdobeAnalyticsState(
                tracking.topListPageUrl ?: "",
                dataMap
            )
        ))
    }

    companion object {
        private const val MAIN_CATEGORY_NAME = "main"
    }
}

/**
 * The navigation context's analytics parameters, for a map whose values may be null.
 */
@JvmName("putAnalyticsParamsNullable")
private fun MutableMap<String, String?>.putAnalyticsParams(navigationContext: NavigationContext?) {
    // Builds the parameters in a temporary map with non-null values through the imported overload,
    // then copies them with putAll, which overwrites keys already present.
    putAll(mutableMapOf<String, String>().apply { putAnalyticsParams(navigationContext) })
}
