/*
 * Advertiser and provider strings, plus a callback run when the label's link is clicked.
 */
package pdp.compose

data class DsaLabel(
    val advertiserId: String,
    val provider: String,
    val onLinkClick: (String) -> Unit
)
