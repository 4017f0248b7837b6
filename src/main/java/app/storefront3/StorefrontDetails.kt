package app.storefront3

import mellatro.MellaTro

/**
 * middleSlot keeps component order; mellaTro and giftCardCheckerData may be absent.
 */
data class StorefrontDetails(
  val title: String,
  val friendlyPageName: String,
  val mellaTro: MellaTro?,
  val middleSlot: List<StorefrontComponent>,
  val giftCardCheckerData: GiftCardCheckerData?,
  val m2: String?
)
