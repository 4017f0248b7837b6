/*
 * Holds one carousel of deal products with its title, action text and DealType.
 */
package app.deals3

data class ValdeNorCarouselData(
  val title: String,
  val action: String,
  val feedType: DealType,
  val products: List<ValdeNorProduct>
)
