/*
 * Overview block with title, subtitle, action text, an optional action hook id and untyped
 * products.
 */
package app.deals

data class HomeEvleRixOverviewComponent(
    val title: String,
    val subtitle: String,
    val action: String,
    val actionHookId: String?,
    val products: List<*>,
) : HomeComponent()
