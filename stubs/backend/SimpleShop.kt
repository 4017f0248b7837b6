// Stand-in for the shop backend's server-driven (simple shop) pages: the home, storefront, brand and brand
// campaign pages, computed from the catalog.
package backend

import kotlinx.serialization.json.jsonPrimitive

/**
 * The server-driven pages (`/app/priratro/...`): each answer is a page of slots (tagged by
 * `__typename`) and the layouts that place them, in the shape of `com.evsazo.sdui.client.model.Page`.
 */
internal object SimpleShop {

    private fun text(value: String) = mapOf("text" to value)

    private fun link(call: Call, path: String) = mapOf("navigation" to mapOf("__typename" to "UrlNavigation", "url" to "${call.base}$path"))

    private fun productUrl(call: Call, product: Product) =
        "nl/nl/p/${product.title.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')}/${product.id}/"

    /** A product tile: title, brand, image, its wish-list heart, price (with the list price when there is one) and its link. */
    private fun product(call: Call, product: Product) = mapOf(
        "title" to text(product.title),
        "brand" to text(product.brand),
        "image" to mapOf("url" to call.shop.image(call.base, product), "contentDescription" to product.title),
        "wishListState" to mapOf("productId" to product.id, "onClick" to mapOf("actions" to listOf(mapOf("__typename" to "WishListAction", "productId" to product.id)))),
        "pricing" to mapOf("pricing" to mapOf(
            "price" to money(product.bestOffer.price),
            "listPrice" to product.bestOffer.listPrice?.let(::money),
        )),
        "onClick" to link(call, productUrl(call, product)),
    )

    /** One column listing the slots in order. */
    private fun page(slots: List<Map<String, Any?>>, title: String? = null, stickies: List<Map<String, Any?>> = emptyList()) = mapOf(
        "slots" to slots,
        "layouts" to mapOf("default" to mapOf(
            "topBar" to title?.let { mapOf("__typename" to "SimpleTopBar", "title" to it) },
            "columns" to listOf(mapOf("__typename" to "ListColumn", "stickies" to stickies,
                "items" to slots.filter { slot -> stickies.none { it["slotId"] == slot["id"] } }.map { mapOf("slotId" to it["id"]) })),
        )),
    )

    private fun productGroup(call: Call, id: String, title: String, products: List<Product>) = mapOf(
        "__typename" to "ProductGroupSlot", "id" to id, "title" to text(title),
        "products" to products.map { product(call, it) },
    )

    fun register(route: Router) {
        // The simple home: the search bar, then the promotions' products and the best rated products.
        route("GET", "/app/priratro/home/") { call ->
            val shop = call.shop
            val promoted = shop.promotions.flatMap { promo -> promo.list("productIds").mapNotNull { shop.products[it.jsonPrimitive.content] } }.distinct()
            val topRated = shop.products.values.filter { it.reviews.isNotEmpty() }.sortedByDescending { it.rating }.take(8)
            page(listOf(
                mapOf("__typename" to "SearchBarSlot", "id" to "search", "placeholder" to text("Search products"), "counter" to text("${shop.products.size}"), "variant" to "PLACEHOLDER",
                    "onClick" to mapOf("navigation" to mapOf("__typename" to "SearchNavigation"))),
                productGroup(call, "deals", "Deals", promoted),
                productGroup(call, "top-rated", "Top rated", topRated),
            ))
        }
        // A storefront (by the slug of a top-level category's title, e.g. "electronics"): its products, grouped by sub-category.
        route("GET", "/app/priratro/storefront/{storefrontId}/") { call ->
            val shop = call.shop
            val category = shop.categories.values.firstOrNull { it.parent == null && slug(it.title) == call.groups[0] }
                ?: throw HttpError(404, "No storefront ${call.groups[0]}")
            val groups = (listOf(category) + category.children).mapNotNull { child ->
                val ids = generateSequence(listOf(child)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten().map { it.id }.toSet()
                shop.products.values.filter { it.categoryId in ids && (child != category || it.categoryId == category.id) }
                    .takeIf { it.isNotEmpty() }?.let { productGroup(call, "category-${child.id}", child.title, it) }
            }
            page(groups, title = category.title)
        }
        // A brand's page (by the slug of the brand's name, e.g. "harbor-press"): its products.
        route("GET", "/app/priratro/brand/{brandId}/") { call ->
            val products = brandProducts(call)
            page(listOf(productGroup(call, "brand", products.first().brand, products)), title = products.first().brand)
        }
        // A brand's campaign: the brand's products under the campaign's name.
        route("GET", "/app/priratro/brand/{brandId}/campaign/{campaignName}/") { call ->
            val products = brandProducts(call)
            val campaign = call.groups[1].replace('-', ' ').replaceFirstChar { it.uppercase() }
            // Around the products, the other slot types: search bar (sticky), count-down, hero, banner grid, categories, video, editorial, gift card, soft update, footer.
            val brand = products.first().brand
            page(SimpleShopSlots.before(call, brand, campaign, products) + productGroup(call, "campaign", campaign, products) + SimpleShopSlots.after(call),
                title = "$brand: $campaign", stickies = SimpleShopSlots.stickies)
        }
    }

    private fun slug(text: String) = text.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')

    private fun brandProducts(call: Call) =
        call.shop.products.values.filter { slug(it.brand) == call.groups[0] }.takeIf { it.isNotEmpty() }
            ?: throw HttpError(404, "No brand ${call.groups[0]}")
}
