/*
 * Holds one static check, isEnabled, which returns true unconditionally.
 */
package app.pdp.wishlist;

public abstract class ToggleChecks {
    public static boolean isEnabled() {
        return true;
    }
}
