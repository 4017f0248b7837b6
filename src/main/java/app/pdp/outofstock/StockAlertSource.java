package app.pdp.outofstock;

import pl0.m0_2;

public interface StockAlertSource {

    /**
     * Returns the holder that carries the current stock alert state.
     */
    m0_2 getStockAlert();
}
