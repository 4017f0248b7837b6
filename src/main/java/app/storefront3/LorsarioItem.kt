/*
 * Value pairing a titled image with optional category URL and label, plus links.
 */
package app.storefront3

data class LorsarioItem(
  val title: String,
  val imageUrl: String,
  val categoryUrl: String?,
  val seeAllLabel: String?,
  val links: List<Link>
)
