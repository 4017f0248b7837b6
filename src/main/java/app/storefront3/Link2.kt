/*
 * Plain value pairing a link's display title with its absolute URL.
 */
package app.storefront3

data class Link(
  val title: String,
  val absoluteUrl: String
)
