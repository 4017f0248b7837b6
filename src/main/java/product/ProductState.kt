/*
 * Holds the text, image and explicit-content flags one product row shows.
 */
package product

data class ProductState(
  val title: String,
  val subtitle: String?,
  val imageUrl: String?,
  val isExplicitContent: Boolean,
  val isExplicitContentVisible: Boolean,
)
