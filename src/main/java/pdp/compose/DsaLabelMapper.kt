/*
 * Converts sponsored tracking data into a DsaLabel. It returns null unless both advertiserId and
 * provider are non-null.
 */
package pdp.compose

import app.analytics.sponsored.SponsoredProductTracking

fun SponsoredProductTracking.toDsaLabel(onDsaLinkClicked: (String) -> Unit): DsaLabel? {
    // Both values are copied to locals, which lets the null checks smart-cast them to non-null
    // String.
    val advertiserId = this.advertiserId
    val provider = this.provider
    return if (advertiserId != null && provider != null) {
        DsaLabel(
            advertiserId = advertiserId,
            provider = provider,
            onLinkClick = onDsaLinkClicked
        )
    } else {
        null
    }
}
