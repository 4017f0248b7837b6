package app.consent.sync

import basket.BasketData

/**
 * Extracts product analytics data from basket items and builds the ContextData parameter for
 * Adobe analytics calls.
 */
internal class BasketProductsMapper {

  fun buildProductsParam(basket: BasketData): Pair<String, String>? {
    // Joins every item's "&&products" value with commas, so "a" and "b" become "a,b". Returns null
    // when no item has one or the result is blank.
    val productData = basket.items
      .mapNotNull { it.productAnalytics?.contextData?.get("&&products") }
      .takeIf(List<String>::isNotEmpty)
      ?.joinToString(",")
      ?.takeIf(String::isNotBlank)
    return productData?.let { "&&products" to it }
  }
}
