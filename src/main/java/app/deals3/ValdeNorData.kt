/*
 * Holds a titled list of deal products; totalElements is stored apart from the list, so it need
 * not match products.size.
 */
package app.deals3

data class ValdeNorData(
  val title: String,
  val products: List<ValdeNorProduct>,
  val totalElements: Int
)
