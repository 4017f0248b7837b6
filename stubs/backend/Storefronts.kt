// Stand-in for the shop backend's storefront (CMS) pages: a storefront per top-level category of
// the catalog (by the slug of its title, e.g. "electronics"), with its sub-categories as category
// links, its products in a carousel, a text snippet and the gift-card checker.
package backend

internal object Storefronts {
    private fun slug(title: String) = title.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')

    private fun header(title: String, subtitle: String? = null) = mapOf("title" to title, "subtitle" to subtitle)

    private fun Category.below(): List<Category> = listOf(this) + children.flatMap { it.below() }

    /** A carousel tile in the CMS shape: price and list price of the product's best offer. */
    internal fun tile(call: Call, product: Product) = mapOf(
        "id" to product.id, "title" to product.title, "promoCode" to null,
        "imageLink" to mapOf("title" to product.title, "url" to call.shop.image(call.base, product)),
        "bestOffer" to mapOf(
            "inStock" to true,
            "price" to mapOf("amount" to money(product.bestOffer.price)),
            "strikethroughPrices" to listOfNotNull(product.bestOffer.listPrice?.let { mapOf("price" to mapOf("amount" to money(it))) }),
        ),
    )

    fun register(route: Router) {
        route("GET", "/app/v2/cms/storefront-details") { call ->
            val name = call.query["name"] ?: throw HttpError(400, "No storefront name")
            val category = call.shop.categories.values.firstOrNull { it.parent == null && slug(it.title) == name }
                ?: throw HttpError(404, "No storefront $name")
            val ids = category.below().map { it.id }.toSet()
            val products = call.shop.products.values.filter { it.categoryId in ids }
            mapOf(
                "title" to category.title,
                "friendlyPageName" to "storefront_${slug(category.title)}",
                "mellaTro" to mapOf("title" to category.title, "subtitle" to "${products.size} products", "imageUrl" to "${call.base}images/category-${category.id}/1.png", "backgroundColor" to "#F5F5F5"),
                "middleSlot" to listOf(
                    mapOf("type" to "CATEGORY_NAVIGATION", "data" to mapOf(
                        "header" to header("Shop by", "category"),
                        "links" to category.children.map { mapOf("title" to it.title, "absoluteUrl" to "${call.base}nl/nl/l/${slug(it.title)}/${it.id}/") },
                    )),
                    mapOf("type" to "PRODUCT_CAROUSEL", "data" to mapOf(
                        "title" to "Popular", "subtitle" to "in ${category.title}", "products" to products.take(8).map { tile(call, it) },
                    )),
                    mapOf("type" to "TEXT_SNIPPET", "data" to mapOf(
                        "header" to header(category.title),
                        "text" to "<p>Everything in ${category.title}: ${products.size} products.</p>",
                    )),
                    // Theme cards: one per subcategory; a blank subtitle is sent as the CMS sends it.
                    mapOf("type" to "THEME_CARDS", "data" to mapOf(
                        "title" to "Themes", "subtitle" to " ", "contained" to false, "imageRatio" to "16:9",
                        "backgroundColor" to "#FFFFFF", "displayMode" to "CAROUSEL",
                        "cards" to category.children.map { mapOf("header" to header(it.title), "backgroundColor" to "#EEEEEE",
                            "imageUrl" to "${call.base}images/category-${it.id}/1.png", "absoluteUrl" to "${call.base}nl/nl/l/${slug(it.title)}/${it.id}/") },
                    )),
                ),
                "giftCardChecker" to mapOf(
                    "header" to header("Gift card", "check your balance"),
                    "link" to mapOf("title" to "Check the balance", "absoluteUrl" to "${call.base}nl/nl/m/giftcard/"),
                ),
                "m2" to null,
            )
        }
    }
}
