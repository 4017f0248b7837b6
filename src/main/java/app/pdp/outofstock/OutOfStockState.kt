/*
 * Immutable UI model consumed by outOfStock; optional parts default to null.
 */
package app.pdp.outofstock

data class OutOfStockState(
    val description: String,
    val title: String,
    val buttonState: ImageButtonState? = null,
    val disclaimer: String? = null,
    val m2Id: String? = null,
)
