// Stand-in for the shop backend's server-driven pages: the slot types other than the product group
// (count-down, hero, banner grid, category navigation, gift-card checker, video, editorial, soft
// update, footer, and an advertisement per catalog display ad placed on "simpleShop") and a search bar as a sticky slot, which SimpleShop.kt's brand campaign page shows around the
// brand's products. Computed from the catalog, in the shape of `com.evsazo.sdui.client.model`.
package backend

import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

internal object SimpleShopSlots {

    private fun text(value: String) = mapOf("text" to value)

    private fun colour(light: String, dark: String = light) = mapOf("__typename" to "RawColor", "light" to light, "dark" to dark)

    private fun link(call: Call, path: String) = mapOf("navigation" to mapOf("__typename" to "UrlNavigation", "url" to "${call.base}$path"))

    private fun image(call: Call, name: String, description: String) = mapOf("url" to "${call.base}images/$name/1.png", "contentDescription" to description)

    private fun button(call: Call, label: String, path: String) = mapOf("text" to text(label), "onClick" to link(call, path))

    private fun slug(text: String) = text.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')

    /** The slots placed before the products (search bar, count-down, hero, banner grid, category navigation, video, editorial). */
    fun before(call: Call, brand: String, campaign: String, products: List<Product>): List<Map<String, Any?>> {
        val shop = call.shop
        val deal = products.first()
        val midnight = LocalDate.now().plusDays(1).atStartOfDay().atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        val categories = products.mapNotNull { shop.categories[it.categoryId] }.distinct()
        return listOf(
            mapOf("__typename" to "SearchBarSlot", "id" to "search", "placeholder" to text("Search in $brand"), "counter" to text("${products.size}"), "variant" to "PLACEHOLDER",
                "onClick" to mapOf("navigation" to mapOf("__typename" to "SearchNavigation"))),
            mapOf("__typename" to "CountDownSlot", "id" to "count-down", "banner" to mapOf(
                "title" to text("$campaign ends tonight"), "countDownTimer" to mapOf("dueDate" to midnight),
                "subtitle" to text(deal.title), "image" to image(call, deal.id, deal.title), "backgroundColor" to colour("#FFE4B5", "#4A3B20"),
                "pricing" to mapOf("pricing" to mapOf("price" to money(deal.bestOffer.price), "listPrice" to deal.bestOffer.listPrice?.let(::money))),
                "onClick" to link(call, "nl/nl/p/${slug(deal.title)}/${deal.id}/"),
            )),
            mapOf("__typename" to "HeroBannerSlot", "id" to "hero", "title" to text(campaign), "image" to image(call, "hero-${slug(brand)}", brand),
                "backgroundColor" to colour("#0000A4"), "subtitle" to text("Everything from $brand"), "paragraph" to text("${products.size} products chosen for you."),
                "buttons" to listOf(button(call, "All of $brand", "nl/nl/brand/${slug(brand)}/"))),
            mapOf("__typename" to "BannerGridSlot", "id" to "banner-grid", "title" to text("More from $brand"), "columnCount" to 2,
                "horizontalItemSpacing" to 8, "verticalItemSpacing" to 8, "banners" to products.take(4).map { p ->
                    mapOf("title" to text(p.title), "image" to image(call, p.id, p.title), "onClick" to link(call, "nl/nl/p/${slug(p.title)}/${p.id}/"))
                }),
            mapOf("__typename" to "CategoryNavigationSlot", "id" to "categories", "title" to text("Shop by category"),
                "categories" to categories.map { c -> button(call, c.title, "nl/nl/l/${slug(c.title)}/${c.id}/") }),
            mapOf("__typename" to "VideoSlot", "id" to "video", "title" to text("$brand in action"), "description" to text("See what $brand makes."),
                "videoComponent" to mapOf("url" to "${call.base}videos/${slug(brand)}.mp4", "autoPlay" to false, "thumbnail" to image(call, "video-${slug(brand)}", brand), "title" to brand)),
            mapOf("__typename" to "EditorialSlot", "id" to "editorial", "title" to text("About $brand"), "subtitle" to text("Our pick"),
                "description" to text("$brand has ${products.size} products in the shop."), "image" to image(call, "editorial-${slug(brand)}", brand),
                "primaryAction" to button(call, "Read more", "nl/nl/brand/${slug(brand)}/")),
        )
    }

    /** The catalog's display ads for the server-driven pages, each as a Google ad slot that asks for its ad unit. */
    private fun advertisements(call: Call) = call.shop.displayAds.filter { it.str("page") == "simpleShop" }.map { ad ->
        mapOf("__typename" to "AdvertisementSlot", "id" to "ad-${ad.str("adPositionId")}", "advertisement" to mapOf(
            "positionId" to ad.str("adPositionId"), "unitHierarchy" to ad.str("adUnitHierarchy"),
            "targetingValues" to mapOf("page" to listOf("simpleShop")), "variant" to "GOOGLE_AD"))
    }

    /** The slots placed after the products (advertisements, gift-card checker, soft update, footer). */
    fun after(call: Call): List<Map<String, Any?>> = advertisements(call) + listOf(
        mapOf("__typename" to "GiftCardCheckerSlot", "id" to "gift-card", "title" to text("Gift card"), "subtitle" to text("Check your balance"),
            "button" to button(call, "Check the balance", "nl/nl/m/giftcard/"), "backgroundColor" to colour("#E6E6FA", "#2A2A40")),
        mapOf("__typename" to "SoftUpdateSlot", "id" to "soft-update", "title" to text("A new version is ready"), "subtitle" to text("Update the app for the newest features"),
            "backgroundColor" to colour("#E0F0E0", "#203020")),
        mapOf("__typename" to "FooterSlot", "id" to "footer", "animation" to mapOf("variant" to "DEFAULT"), "title" to text("Need help?"),
            "subtitle" to text("Customer service is open every day"), "button" to button(call, "Customer service", "nl/nl/customer-service/")),
    )

    /** The search bar stays at the top of the page while the rest scrolls. */
    val stickies = listOf(mapOf("alignment" to "TOP", "floating" to false, "slotId" to "search"))
}
