// Stand-in for the product page's optional sections: what the catalog's "productSections" gives a
// product (its track list, translation disclaimer, report link, extra delivery options, ...) is
// served in the product page's answer under the same keys, as the shop's backend adds them. Its
// "recommendations" name, per list type, a title and the ids of the catalog's products the list
// shows (a list's "look" names the look of Looks.kt that heads it as a card); each product is given as a
// tile with its best offer's pricing. Its "compareProduct" names the
// catalog products the page compares this one with (each with its tag); each is given with its
// specifications and its best offer's pricing. A section under a key the page already has (its "media",
// its buy block "melbeRa") adds its keys to the page's own. Its "videos" (the videos' names)
// add each video as a VIDEO preview to the media's previews and serve, as the brand videos, those of
// every product of the brand. The Select sections come from Select.kt.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object ProductSections {
    fun of(call: Call, product: Product, page: Map<String, Any?> = emptyMap()): Map<String, Any?> {
        val sections = (call.shop.productSections[product.id] as? JsonObject).orEmpty().mapValues { (key, value) ->
            val section = if (key == "media") ProductDocuments.media(call, value.jsonObject) else value
            @Suppress("UNCHECKED_CAST")
            (page[key] as? Map<String, Any?>)?.let { it + section.jsonObject } ?: section
        } + listOfNotNull(compare(call, product)) + videos(call, product, page) + Select.productSections(call, product, page)
        val lists = (sections["recommendations"] as? JsonObject) ?: return sections
        return sections + ("recommendations" to mapOf("lists" to lists.map { (type, list) ->
            mapOf("type" to type, "title" to list.str("title"), "details" to list.str("look")?.let { Looks.details(call, it) },
                "products" to list.list("products").map { id ->
                val item = call.shop.product(id.jsonPrimitive.content)
                mapOf(
                    "id" to item.id, "sellerId" to item.bestOffer.sellerId, "imageUrl" to call.shop.image(call.base, item),
                    "rating" to item.rating.toInt(), "reviewsCountLabel" to "(${item.reviews.size})", "title" to item.title, "type" to "PRODUCT",
                    "brand" to mapOf("id" to item.brand, "label" to item.brand), "pricing" to call.shop.pricing(item.bestOffer),
                    "measurements" to mapOf("onProductClick" to Catalog.tracking("pdp recommendation")),
                )
            })
        }))
    }

    /** A product's videos from its "videos" section, as previews: a still image and the video's address. */
    private fun videoPreviews(call: Call, product: Product) = ((call.shop.productSections[product.id] as? JsonObject)?.get("videos") as? JsonArray).orEmpty().map {
        val name = it.jsonPrimitive.content
        mapOf("type" to "VIDEO", "imageUrl" to "${call.base}images/${product.id}-video/$name.png", "videoUrl" to "${call.base}videos/${product.id}/$name.mp4")
    }

    @Suppress("UNCHECKED_CAST")
    private fun videos(call: Call, product: Product, page: Map<String, Any?>): Map<String, Any?> {
        val brand = call.shop.products.values.filter { it.brand == product.brand }.flatMap { videoPreviews(call, it) }
        if (brand.isEmpty()) return emptyMap()
        val media = (call.shop.productSections[product.id] as? JsonObject)?.get("media")?.let { ProductDocuments.media(call, it.jsonObject) }.orEmpty()
        val pageMedia = (page["media"] as? Map<String, Any?>).orEmpty()
        return mapOf(
            "media" to pageMedia + media + ("previews" to (pageMedia["previews"] as List<Any?>? ?: emptyList()) + videoPreviews(call, product)),
            "videos" to mapOf("title" to "${product.brand} in action", "videos" to brand),
        )
    }

    private fun compare(call: Call, product: Product): Pair<String, Any?>? {
        val compare = (call.shop.productSections[product.id] as? JsonObject)?.get("compareProduct") ?: return null
        return "compareProduct" to mapOf("title" to compare.str("title"), "measurements" to emptyMap<String, Any?>(),
            "products" to compare.list("products").map { entry ->
                val item = call.shop.product(entry.str("id").orEmpty())
                mapOf(
                    "id" to item.id, "title" to item.title, "tag" to entry.str("tag").orEmpty(), "imageUrl" to call.shop.image(call.base, item),
                    "specs" to item.specifications.map { "${it.str("name")}: ${it.str("value")}" },
                    "pricing" to call.shop.pricing(item.bestOffer), "measurements" to emptyMap<String, Any?>(),
                )
            })
    }
}
