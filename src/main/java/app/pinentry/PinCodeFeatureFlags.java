/*
 * Feature switch whose check always returns true, so the PIN code feature is always on.
 */
package app.pinentry;

public abstract class PinCodeFeatureFlags {
    public static boolean isPinCodeEnabled() {
        return true;
    }
}
