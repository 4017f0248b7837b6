/*
 * Authentication feature switch whose isEnabled check always returns true.
 */
package app.auth.state;

public abstract class AuthFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
