package app.pdp.outofstock

import kotlinx.coroutines.flow.StateFlow

/** What the out-of-stock section reads: the current stock alert state (Kotlin form of StockAlertSource.java). */
interface StockAlertSource {
    val stockAlert: StateFlow<OutOfStockState?>
}
