/*
 * Reports the product history feature as enabled; the check always returns true.
 */
package app.product.action2;

public abstract class ProductHistoryFlags {
    public static boolean isEnabled() {
        return true;
    }
}
