// Stand-in for the shop backend's campaign pages: a campaign per top-level category of the catalog
// (its id is the category's), with a hero banner, the category's products in a carousel and an SEO
// text; the shelves asked for are not used.
package backend

internal object Campaigns {
    private fun Category.below(): List<Category> = listOf(this) + children.flatMap { it.below() }

    fun register(route: Router) {
        route("POST", "/app/v2/cms/campaign-details") { call ->
            val id = call.body.int("campaignId") ?: throw HttpError(400, "No campaign id")
            val category = call.shop.categories.values.firstOrNull { it.parent == null && it.id == id }
                ?: throw HttpError(404, "No campaign $id")
            val ids = category.below().map { it.id }.toSet()
            val products = call.shop.products.values.filter { it.categoryId in ids }
            mapOf(
                "heroBanner" to mapOf(
                    "title" to "${category.title} days", "subtitle" to "Up to 30% off",
                    "imageUrl" to call.shop.image(call.base, products.first()),
                    "imageUrlLandscape" to call.shop.image(call.base, products.first()),
                    "backgroundColor" to "#dde8ff", "m2" to null,
                ),
                "flashDealsHeroBanner" to null,
                "flashDeals" to emptyList<Any>(),
                "partyCards" to null,
                "dayDeals" to emptyList<Any>(),
                "promotionCards" to emptyList<Any>(),
                "productCarousel" to mapOf(
                    "title" to "In the campaign", "subtitle" to category.title,
                    "products" to products.take(8).map { Storefronts.tile(call, it) },
                ),
                "mivaNo" to null,
                "seoSnippetHtml" to "<p>All ${category.title} deals of the campaign.</p>",
                "m2" to null,
            )
        }
    }
}
