package app.storefront3

/**
 * The lorsario cards of a storefront, one card per top category in the order given.
 */
data class CategoryList(
    val items: List<LorsarioItem>
) : StorefrontComponent()
