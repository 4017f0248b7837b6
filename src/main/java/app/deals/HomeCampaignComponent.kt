/*
 * Home-screen campaign keyed by code, with an optional subtitle and an untyped product list.
 */
package app.deals

data class HomeCampaignComponent(
    val code: String,
    val title: String,
    val subtitle: String?,
    val products: List<*>,
) : HomeComponent()
