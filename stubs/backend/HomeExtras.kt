// Stand-in for the shop backend's home: the home components that Content.kt's home does not build
// (main banner, day-deal overview, flex banner, brands, brand deals, brand campaigns, campaign,
// horizontal layout, triggers), computed from the catalog.
package backend

import kotlinx.serialization.json.jsonPrimitive

internal object HomeExtras {

    private fun slug(text: String) = text.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')

    private fun colour(light: String, dark: String) = mapOf("light" to light, "dark" to dark)

    /** [components] with the main banner after the search bar, the day deal's overview after the day deal and the rest after the promotions banner. */
    fun insert(call: Call, components: List<Map<String, Any?>>): List<Map<String, Any?>> = components.flatMap { component ->
        listOf(component) + when (component["type"]) {
            "SEARCH_BAR" -> listOf(mainBanner(call))
            "DAY_DEAL" -> listOf(dayDealOverview(call))
            "PROMOTIONS_BANNER" -> brandsAndCampaigns(call)
            else -> emptyList()
        }
    }

    private fun mainBanner(call: Call) = mapOf("type" to "MAIN_BANNER", "data" to mapOf(
        "url" to "${call.base}nl/nl/promotions/", "title" to "Deals of the season", "welcomeMessage" to "Welcome",
        "subtitle" to "New offers every day", "imageUrl" to "${call.base}images/main-banner/1.png",
        "titleColor" to "#FFFFFF", "subtitleColor" to "#FFFFFF", "backgroundColor" to "#0000A4", "promoCode" to "main-banner",
    ))

    /** The products of the day deal's promotion (else of every promotion), which the day deal's long press previews. */
    private fun dayDealOverview(call: Call): Map<String, Any?> {
        val shop = call.shop
        val products = shop.promotions.flatMap { promo -> promo.list("productIds").mapNotNull { shop.products[it.jsonPrimitive.content] } }.distinct()
        return mapOf("type" to "DAY_DEAL_OVERVIEW", "data" to mapOf(
            "title" to (shop.dayDeal.str("title") ?: "Day deals"), "subtitle" to "Today's deals, only until midnight",
            "showMoreAction" to mapOf("action" to "Show all deals"),
            "products" to products.map { Content.campaignProduct(call, it, shop.dayDeal.str("promoCode") ?: "day-deal") },
        ))
    }

    private fun brandsAndCampaigns(call: Call): List<Map<String, Any?>> {
        val shop = call.shop
        val brands = shop.products.values.groupBy { it.brand }.toList().take(6)
        val category = shop.categories.values.firstOrNull { it.parent == null }
        val logo = { brand: String -> "${call.base}images/brand-${slug(brand)}/1.png" }
        val brandPage = { brand: String -> "${call.base}nl/nl/brand/${slug(brand)}/" }
        return listOfNotNull(
            mapOf("type" to "BRANDS_CAROUSEL", "data" to mapOf("title" to "Popular brands", "brands" to brands.map { (brand, _) ->
                mapOf("id" to slug(brand), "name" to brand, "imageUrl" to logo(brand), "landingPageUrl" to brandPage(brand))
            })),
            mapOf("type" to "BRAND_CAMPAIGNS", "data" to mapOf("brandCampaigns" to brands.take(2).map { (brand, _) ->
                mapOf("brand" to mapOf("name" to brand, "logoUrl" to logo(brand)), "title" to "$brand week", "titleColor" to colour("#000000", "#FFFFFF"),
                    "subTitle" to "The whole range of $brand", "subTitleColor" to colour("#333333", "#DDDDDD"), "backgroundColor" to colour("#E6F0FF", "#202840"),
                    "imageUrl" to logo(brand), "linkUrl" to "${brandPage(brand)}campaign/${slug(brand)}-week/", "promoCode" to "brand-campaign-${slug(brand)}")
            })),
            mapOf("type" to "BRANDS_DEALS", "data" to mapOf("brands" to brands.take(3).map { (brand, products) ->
                mapOf("id" to slug(brand), "name" to brand, "iconUrl" to logo(brand), "products" to products.map { Content.campaignProduct(call, it, "brand-deals-${slug(brand)}") })
            })),
            category?.let { c ->
                mapOf("type" to "CAMPAIGN", "data" to mapOf("code" to c.id, "mainTitle" to "${c.title} days", "subtitle" to "The best of ${c.title.lowercase()}",
                    "products" to shop.products.values.filter { p -> generateSequence(shop.categories[p.categoryId]) { it.parent }.last() == c }
                        .map { Content.campaignProduct(call, it, "campaign-${c.id}") }))
            },
            mapOf("type" to "HORIZONTAL_LAYOUT", "data" to mapOf("layoutItems" to listOf(
                flexBanner(call, "Gift cards", "For every occasion", "${call.base}nl/nl/giftcards/", "flex-gift-cards"),
                flexBanner(call, "Select", "Free delivery on everything", "${call.base}nl/nl/select/", "flex-select"),
            ))),
            flexBanner(call, "Shop the look", "Outfits put together for you", "${call.base}nl/nl/shop-the-look/", "flex-looks"),
            mapOf("type" to "TRIGGER_LIST", "data" to mapOf("triggers" to listOf(
                trigger(call, "ALL_DEALS", "All deals", "${call.base}nl/nl/promotions/", "#FFE4B5"),
                trigger(call, "SHOP_THE_LOOK", "Looks", "${call.base}nl/nl/shop-the-look/", "#E0F0E0"),
                trigger(call, "GIFT_CARDS", "Gift cards", "${call.base}nl/nl/giftcards/", "#E6E6FA"),
            ))),
        )
    }

    private fun flexBanner(call: Call, title: String, subtitle: String, url: String, promoCode: String) = mapOf("type" to "FLEX_BANNER", "data" to mapOf(
        "disclaimer" to null, "imageUrl" to "${call.base}images/$promoCode/1.png", "promoCode" to promoCode, "subtitle" to subtitle, "title" to title, "url" to url,
    ))

    private fun trigger(call: Call, type: String, title: String, link: String, background: String) = mapOf(
        "type" to type, "title" to title, "link" to link, "imageUrl" to "${call.base}images/trigger-${type.lowercase()}/1.png",
        "backgroundColor" to background, "promoCode" to "trigger-${type.lowercase()}",
    )
}
