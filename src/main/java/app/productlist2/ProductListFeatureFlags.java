/*
 * Holds one static switch, and isEnabled() always returns true.
 */
package app.productlist2;

public abstract class ProductListFeatureFlags {

    public final static boolean isEnabled() {
        return true;
    }
}
