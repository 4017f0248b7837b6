/*
 * A node in a tree of look categories, holding an id, an optional name and its child categories.
 */
package app.look

data class LookCategoryData(
    val id: String,
    val name: String?,
    val subCategories: List<LookCategoryData>
) {
    companion object

    fun isShopDeLook() = id == "shop-de-look"
    fun isNotShopDeLook() = !isShopDeLook()
}
