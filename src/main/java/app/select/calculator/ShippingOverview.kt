/*
 * Holds a titled list of shipping cost lines plus one total line, for display.
 */
package app.select.calculator

data class ShippingOverview(
    val title: String,
    val costSummary: List<CalculatedCost>,
    val costTotal: CalculatedCost
)
