package app.deals

/** The brand campaigns of the home page, in the response's order. */
data class BrandCampaigns(
    val campaigns: List<HomeBrandCampaignComponent>,
) : HomeComponent()
