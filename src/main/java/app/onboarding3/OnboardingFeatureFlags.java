/*
 * Reports the onboarding feature as enabled with a constant and no lookup.
 */
package app.onboarding3;

public abstract class OnboardingFeatureFlags {

    /**
     * @return always true
     */
    public static boolean isEnabled() {
        return true;
    }
}
