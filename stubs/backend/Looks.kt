// Stand-in for the shop backend's shop-the-look endpoints: the look categories (the catalog's
// categories), each category's looks page by page, and one look with its products. A look is
// three products of one catalog category, pictured by the first product's image.
package backend

internal object Looks {
    private fun slug(title: String) = title.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')

    private class Look(val id: String, val category: Category, val products: List<Product>)

    private fun categoryJson(category: Category): Map<String, Any?> = mapOf(
        "id" to slug(category.title), "name" to category.title, "subCategories" to category.children.map(::categoryJson),
    )

    private fun Category.below(): List<Category> = listOf(this) + children.flatMap { it.below() }

    /** The looks of every catalog category, in catalog order. */
    private fun looks(shop: Shop): List<Look> = shop.categories.values.flatMap { category ->
        shop.products.values.filter { it.categoryId == category.id }.chunked(3).mapIndexed { n, products ->
            Look("${slug(category.title)}-${n + 1}", category, products)
        }
    }

    /** A look as a product page's look carousel shows it: its id, title and picture. */
    fun details(call: Call, id: String): Map<String, Any?> = looks(call.shop).firstOrNull { it.id == id }?.let { look ->
        mapOf("id" to look.id, "title" to look.category.title, "image" to call.shop.image(call.base, look.products.first()))
    } ?: throw HttpError(404, "No look $id")

    fun register(route: Router) {
        route("GET", "/app/v2/shop-the-look/categories") { call ->
            mapOf("categories" to call.shop.categories.values.filter { it.parent == null }.map(::categoryJson))
        }
        // A category's looks (all looks without a category), page by page (page counts from 0).
        route("GET", "/app/v2/shop-the-look/looks") { call ->
            val categoryIds = call.query["category"]?.let { id ->
                call.shop.categories.values.firstOrNull { slug(it.title) == id }?.below()?.map { it.id }?.toSet()
                    ?: throw HttpError(404, "No look category $id")
            }
            val looks = looks(call.shop).filter { categoryIds == null || it.category.id in categoryIds }
            val pageSize = call.query["pageSize"]?.toInt() ?: 24
            val page = call.query["page"]?.toInt() ?: 0
            mapOf("totalCount" to looks.size, "looks" to looks.drop(page * pageSize).take(pageSize).map { look ->
                val url = call.shop.image(call.base, look.products.first())
                mapOf("id" to look.id, "title" to look.category.title,
                    "image" to mapOf("url" to url, "orientation" to "PORTRAIT"),
                    "assets" to look.products.map { mapOf("id" to it.id, "url" to call.shop.image(call.base, it), "mimeType" to "image/png", "width" to 600, "height" to 800) })
            })
        }
        route("GET", "/app/v2/shop-the-look/looks/{lookId}") { call ->
            val look = looks(call.shop).firstOrNull { it.id == call.groups[0] } ?: throw HttpError(404, "No look ${call.groups[0]}")
            mapOf("title" to look.category.title,
                "image" to mapOf("url" to call.shop.image(call.base, look.products.first()), "orientation" to "PORTRAIT"),
                "creative" to null,
                "products" to look.products.map { product ->
                    mapOf("id" to product.id, "title" to product.title, "imageUrl" to call.shop.image(call.base, product),
                        "priceComponent" to mapOf("price" to money(product.bestOffer.price), "priceLabel" to null))
                })
        }
    }
}
