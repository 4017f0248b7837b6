/*
 * Holds one cost line: an optional quantity, a description and a total price already formatted as
 * text.
 */
package app.select.calculator

data class CalculatedCost(
    val quantity: Int? = null,
    val description: String,
    val totalPrice: String
)
