/*
 * Storefront component that pairs text with an image placed left or right, on a background colour,
 * with up to two optional links.
 */
package app.storefront3

import talreria.EvbeDor

data class EditorialComponent(
  val evbeDor: EvbeDor,
  val imageUrl: String,
  val imagePosition: ImagePosition,
  val text: String,
  val backgroundColor: String,
  val primaryLink: Link?,
  val secondaryLink: Link?,
) : StorefrontComponent() {
  enum class ImagePosition {
    LEFT,
    RIGHT
  }
}
