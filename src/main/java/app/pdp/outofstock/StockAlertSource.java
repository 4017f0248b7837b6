/*
 * Exposes the current out-of-stock state as an observable StateFlow.
 */
package app.pdp.outofstock;

import kotlinx.coroutines.flow.StateFlow;

public interface StockAlertSource {

    StateFlow<OutOfStockState> getStockAlert();
}
