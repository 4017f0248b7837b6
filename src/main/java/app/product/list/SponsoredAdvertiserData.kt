/*
 * Pairs a provider and advertiser id with a link-click callback that takes a String.
 */
package app.product.list

data class SponsoredAdvertiserData(
    val provider: String,
    val advertiserId: String,
    val onLinkClicked: (String) -> Unit,
)
