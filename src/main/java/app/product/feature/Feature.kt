/*
 * One mapped distinctive feature with its selected product's details, option list and optional
 * size guide.
 */
package app.product.feature

public data class Feature(
    val name: String,
    val description: String,
    val selectedProductImageUrl: String?,
    val selectedProductLabel: String?,
    val products: List<Product>,
    val sizeAdvice: String?,
    val sizeGuide: SizeGuideData?
)
