/*
 * Describes one party card: optional texts, image, target URL, border flag.
 */
package app.campaign.party

import app.content.Image2

data class PartyCard(
    val title: String?,
    val subtitle: String?,
    val image: Image2,
    val absoluteUrl: String,
    val containBorder: Boolean,
)
