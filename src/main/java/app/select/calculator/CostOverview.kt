/*
 * Groups a list of cost lines under a title and subtitle, with the total kept as a separate line.
 */
package app.select.calculator

data class CostOverview(
    val title: String,
    val subtitle: String,
    val costSummary: List<CalculatedCost>,
    val costTotal: CalculatedCost
)
