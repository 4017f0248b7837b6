/*
 * Exposes one static check that returns true on every call.
 */
package app.wishlist.host;

public abstract class Feature2 {
    public static boolean isEnabled() {
        return true;
    }
}
