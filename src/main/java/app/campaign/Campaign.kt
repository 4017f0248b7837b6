/*
 * Holds a campaign's code and title with the products it lists.
 */
package app.campaign

data class Campaign(
    val code: String,
    val title: String,
    val products: List<CampaignProduct>,
)
