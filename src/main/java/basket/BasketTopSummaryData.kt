/*
 * Top summary texts for total and title, plus an optional checkout button.
 */
package basket

data class BasketTopSummaryData(
    val total: String,
    val title: String,
    val button: CheckoutButtonData?
)
