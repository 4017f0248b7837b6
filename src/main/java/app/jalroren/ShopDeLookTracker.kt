/*
 * Sends Adobe screen-view events for the look screens. Each tracking method builds a context-data
 * map from page-name and page-type params, and all category names go through one shared naming
 * rule. trackCategories chooses the event by the depth of the category path, and buildLookId
 * produces look identifiers that use the same naming.
 */
package app.jalroren

import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import app.analytics.adobe.pageTypeParams
import app.look.LookCategoryData
import app.navigation6.NavigationContext
import app.navigation6.putAnalyticsParams

class ShopDeLookTracker(private val analyticsTracker: AnalyticsTracker) {

    /**
     * Falls back to "shop-de-look" when the name is null or isShopDeLook() holds, and otherwise
     * lowercases the name, so "Women" becomes "women".
     */
    private val LookCategoryData.categoryNameOrDefault: String
        get() = name?.let {
            if (isShopDeLook()) "shop-de-look" else it.lowercase()
        } ?: "shop-de-look"

    fun trackCategories(categories: List<LookCategoryData>) {
        // An empty list falls into the else branch, where first() throws. With three or more
        // entries the subcategory is the second-to-last one, so for [a, b, c, d] it is c.
        when (categories.size) {
            // root
            1 -> return

            // root -> category
            2 -> trackCategoryOverview(categories.first())

            // root -> category -> subcategory
            else -> trackSubcategoryOverview(categories.first(), categories[categories.lastIndex - 1])
        }
    }

    private fun trackCategoryOverview(category: LookCategoryData) {
        val sdlCategoryName = "sdl:" + category.categoryNameOrDefault
        val pageParams = buildMap {
            putAll(pageParams(pageName = sdlCategoryName))
            putAll(pageTypeParams("shop-de-look:categoryoverview"))
            put("promoCode", "sdl:shop-de-look_400___category")
        }
        // The same name serves as the Adobe state and as the page name in the context data.
        analyticsTracker.track(ScreenView(AdobeAnalyticsState(state = sdlCategoryName, contextData = pageParams)))
    }

    private fun trackSubcategoryOverview(category: LookCategoryData, subcategory: LookCategoryData) {
        val sdlCategoryName = "sdl:" + category.categoryNameOrDefault
        val pageParams = buildMap {
            putAll(pageParams(pageName = sdlCategoryName))
            putAll(pageTypeParams("shop-de-look:subcategoryoverview"))
            // The page name comes from the first category, while the promo code names the
            // subcategory, for example "sdl:dresses_400___category".
            put("promoCode", "sdl:${subcategory.categoryNameOrDefault}_400___category")
        }
        analyticsTracker.track(ScreenView(AdobeAnalyticsState(state = sdlCategoryName, contextData = pageParams)))
    }

    fun buildLookId(index: Int, category: LookCategoryData): String {
        val categoryName = category.categoryNameOrDefault
        // The index is zero-based and the suffix is one-based, so index 0 in category "Women"
        // gives "sdl:women_300___look_1".
        return "sdl:${categoryName}_300___look_${index + 1}"
    }

    fun trackOverview(context: NavigationContext?) {
        val sdlCategoryName = "sdl:shop-de-look"
        val pageParams = buildMap {
            putAll(pageParams(pageName = sdlCategoryName))
            putAll(pageTypeParams("shop-de-look:overview"))
            putAnalyticsParams(context)
        }
        analyticsTracker.track(ScreenView(AdobeAnalyticsState(state = sdlCategoryName, contextData = pageParams)))
    }
}
