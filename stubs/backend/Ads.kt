// Stand-in for the ad server behind the app's display ads (Google Ad Manager): the catalog's
// `displayAds` are custom-native ads, each for one ad unit (the ad environment's prefix and the
// slot's hierarchy) and ad position. The ad SDK stand-in (com.google.android.gms.ads.AdLoader) asks
// `GET /stand-in/ads?unit=UNIT&KEY=VALUE...` (the request's custom targeting) and gets the unit's ad
// (404: no fill); each request is kept in `tracked`. The home gets a display-ad slot per home ad,
// the first page of a product list, the product page and the server-driven pages (SimpleShopSlots.kt)
// one per ad placed on them. The catalog's
// `sponsoredProducts` make their products' tiles sponsored, with the tracking the beacon worker sends.
package backend

import kotlinx.serialization.json.JsonElement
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
        mapOf("type" to "DISPLAY_AD", "data" to mapOf("advertisement" to slot(ad, "home")))
    }

    /** The catalog ad's slot request, as the home, the product list and the product page carry it. */
    private fun slot(ad: JsonElement, page: String) = mapOf(
        "adPositionId" to ad.str("adPositionId"), "adUnitHierarchy" to ad.str("adUnitHierarchy"),
        "adTargetingValues" to mapOf("page" to page), "m2" to null,
    )

    /** A product list's items with its ads after the second product, on the list's first page. */
    fun listItems(shop: Shop, page: Int, items: List<Map<String, Any?>>): List<Map<String, Any?>> {
        if (page != 1 || items.isEmpty()) return items
        val ads = shop.displayAds.filter { it.str("page") == "productList" }.map { mapOf("type" to "ADVERTISEMENT_BANNER", "data" to slot(it, "productList")) }
        return items.take(2) + ads + items.drop(2)
    }

    /** The product page's ad requests. */
    fun productPage(shop: Shop): Map<String, Any?> =
        mapOf("adContext" to shop.displayAds.filter { it.str("page") == "pdp" }.map { slot(it, "pdp") })

    /** A product tile's sponsored flag and its beacons, when the catalog sponsors the product. */
    fun sponsored(call: Call, product: Product): Map<String, Any?> {
        val sponsor = call.shop.sponsoredProducts[product.id] ?: return emptyMap()
        return mapOf("sponsored" to true, "sponsoredProductTracking" to mapOf(
            "impressionBeaconUrl" to "${call.base}stand-in/beacon/impression/${product.id}",
            "clickBeaconUrl" to "${call.base}stand-in/beacon/click/${product.id}",
            "advertisingToolType" to sponsor.str("advertisingToolType"),
            "advertiserId" to sponsor.str("advertiserId"), "provider" to sponsor.str("provider"),
        ))
    }
}
