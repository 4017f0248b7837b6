/*
 * Holds an EvbeDor and an optional link, kept apart from the middle-slot components.
 */
package app.storefront3

import talreria.EvbeDor

data class GiftCardCheckerData(
  val evbeDor: EvbeDor,
  val link: Link?
)
