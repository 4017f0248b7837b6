/*
 * Identifies a review's linked product by id, title and optional image URL.
 */
package app.review.model

data class InheritedProduct(
	val id: String,
	val title: String,
	val imageUrl: String?,
)
