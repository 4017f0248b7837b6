package product.basket

/**
 * Extra Adobe tags an add to basket from the product page carries when the add-on page follows it.
 * No file names any, so there are none yet.
 */
object BasketTags {
    fun tags(): Map<String, String> = emptyMap()
}
