// Stand-in for the product page's optional sections: what the catalog's "productSections" gives a
// product (its track list, translation disclaimer, report link, extra delivery options, ...) is
// served in the product page's answer under the same keys, as the shop's backend adds them. Its
// "recommendations" name, per list type, a title and the ids of the catalog's products the list
// shows; each product is given as a tile with its best offer's pricing.
package backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object ProductSections {
    fun of(call: Call, product: Product): Map<String, Any?> {
        val sections = (call.shop.productSections[product.id] as? JsonObject).orEmpty()
        val lists = sections["recommendations"]?.jsonObject ?: return sections
        return sections + ("recommendations" to mapOf("lists" to lists.map { (type, list) ->
            mapOf("type" to type, "title" to list.str("title"), "products" to list.list("products").map { id ->
                val item = call.shop.product(id.jsonPrimitive.content)
                mapOf(
                    "id" to item.id, "sellerId" to item.bestOffer.sellerId, "imageUrl" to call.shop.image(call.base, item),
                    "rating" to item.rating.toInt(), "reviewsCountLabel" to "(${item.reviews.size})", "title" to item.title, "type" to "PRODUCT",
                    "brand" to mapOf("id" to item.brand, "label" to item.brand), "pricing" to call.shop.pricing(item.bestOffer),
                    "measurements" to mapOf("onProductClick" to mapOf("state" to "pdp recommendation", "contextData" to emptyList<Any>())),
                )
            })
        }))
    }
}
