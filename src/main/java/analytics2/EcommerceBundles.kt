/*
 * Turns a products analytics component into ecommerce parameters: a price map with currency and a
 * two-decimal value, and an "items" pair holding one string-only Bundle per product. Both build
 * mutable maps through putIfNotNull, so any absent field is left out rather than stored as null.
 */
package analytics2

import analytics.events.ProductsAnalyticsComponent
import android.os.Bundle
import androidx.core.os.bundleOf
import java.math.RoundingMode

internal object EcommerceBundles {
    fun priceParams(component: ProductsAnalyticsComponent): Map<String, Any> = mutableMapOf<String, Any>().apply {
        putIfNotNull("currency", component.currency)
        // HALF_DOWN at scale 2 turns 12.345 into "12.34" and 12.346 into "12.35", and the result
        // is stored as a string.
        putIfNotNull("value", component.totalPrice?.setScale(2, RoundingMode.HALF_DOWN)?.toString())
    }

    /**
     * Returns null when products is null, while an empty product list still gives an "items" pair
     * with an empty array.
     */
    fun itemsBundle(component: ProductsAnalyticsComponent): Pair<String, Array<Bundle>>? =
        component.products?.let {
            "items" to it.map {
                mutableMapOf<String, Any>().apply {
                    putIfNotNull("item_id", it.id)
                    putIfNotNull("item_name", it.name)
                    val cat = it.categories
                    // getOrNull skips missing levels, so a two-entry categories list fills only
                    // item_category and item_category2.
                    putIfNotNull("item_category", cat?.getOrNull(0))
                    putIfNotNull("item_category2", cat?.getOrNull(1))
                    putIfNotNull("item_category3", cat?.getOrNull(2))
                    putIfNotNull("item_category4", cat?.getOrNull(3))
                    putIfNotNull("item_category5", cat?.getOrNull(4))
                    putIfNotNull("item_brand", it.brand)
                    putIfNotNull("seller", it.seller)
                    putIfNotNull("seller_category", it.sellerCategory)
                    putIfNotNull("promo", it.promo)
                    putIfNotNull("orderable", it.orderable)
                    putIfNotNull("chunk", it.chunk)
                    putIfNotNull("brick", it.brick)
                    putIfNotNull("price", it.price?.setScale(2, RoundingMode.HALF_DOWN)?.toString())
                    // quantity goes through toString, so this key is always present.
                    putIfNotNull("quantity", it.quantity.toString())
                }.let { params ->
                    // Only string values end up in the item bundle
                    bundleOf().apply {
                        for ((key, value) in params) {
                            if (value is String) putString(key, value)
                        }
                    }
                }
            }.toTypedArray()
        }

    /**
     * Returns the same map so calls can chain, and a null value leaves any existing entry for the
     * key untouched.
     */
    fun MutableMap<String, Any>.putIfNotNull(key: String, value: Any?): MutableMap<String, Any> = this.apply {
        value?.let { put(key, it) }
    }
}
