package app.pdp.outofstock;

import kotlinx.coroutines.flow.SharedFlow;

public interface StockAlertSource {

    /**
     * Returns the holder that carries the current stock alert state.
     */
    SharedFlow getStockAlert();
}
