package evlerix

import app.campaign.CampaignProduct

/** The day-deal overview a day deal links to: its title, the "show more" action and its products. */
data class EvleRixOverviewLink(
    val title: String,
    val subtitle: String,
    val action: String,
    val actionHookId: String?,
    val products: List<*>,
    /** Where the preview's "show all" leads: the day deal's own page. */
    val url: String = "",
) {
    /** The products as the preview's carousel shows them. */
    val items: List<CampaignProduct> get() = products.filterIsInstance<CampaignProduct>()
}
