/*
 * Feature gate that always reports the stock feature as available.
 */
package app.pdp.outofstock;

public abstract class StockFeatureGate {

    public static boolean isAvailable() {
        return true;
    }
}
