// Stand-in for the ad server behind the app's display ads (Google Ad Manager): the catalog's
// `displayAds` are custom-native ads, each for one ad unit (the ad environment's prefix and the
// slot's hierarchy) and ad position. The ad SDK stand-in (com.google.android.gms.ads.AdLoader) asks
// `GET /stand-in/ads?unit=UNIT&KEY=VALUE...` (the request's custom targeting) and gets the unit's ad
// (404: no fill); each request is kept in `tracked`. The home gets a display-ad slot per home ad.
package backend

import kotlinx.serialization.json.jsonObject

internal object Ads {
    fun register(route: Router) {
        route("GET", "/stand-in/ads") { call ->
            val unit = call.query["unit"]
            call.shop.tracked += "ad-request" to json(call.query)
            val ad = call.shop.displayAds.firstOrNull { it.str("unit") == unit } ?: throw HttpError(404, "No ad for $unit")
            mapOf("formatId" to ad.str("formatId"), "assets" to ad.jsonObject["assets"])
        }
    }

    /** The home's display-ad components: one per catalog ad placed on the home. */
    fun homeComponents(shop: Shop): List<Map<String, Any?>> = shop.displayAds.filter { it.str("page") == "home" }.map { ad ->
        mapOf("type" to "DISPLAY_AD", "data" to mapOf("advertisement" to mapOf(
            "adPositionId" to ad.str("adPositionId"), "adUnitHierarchy" to ad.str("adUnitHierarchy"),
            "adTargetingValues" to mapOf("page" to "home"), "m2" to null,
        )))
    }
}
