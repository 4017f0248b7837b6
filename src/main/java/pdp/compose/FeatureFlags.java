/*
 * Feature switch whose getter always returns true for the compose PDP screen.
 */
package pdp.compose;

public abstract class FeatureFlags {
    public static boolean getPdpScreenComposeEnabled() {
        return true;
    }
}
