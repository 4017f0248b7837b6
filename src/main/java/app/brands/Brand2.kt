package app.brands

import app.campaign.CampaignProduct

/** A brand as the home's brand carousels show it: its icon, its products and where it leads. */
data class Brand2(
    val id: String,
    val name: String,
    val iconUrl: String,
    val position: String?,
    val products: List<CampaignProduct>,
    val landingPageUrl: String? = null,
    val m2: String?,
    val hookId: String?,
)
