/*
 * Singleton exposing one shared OneTimeFlag, created once with a readable label and a preference
 * key string.
 */
package onboarding;

import app.flags2.OneTimeFlag;

public final class OnboardingPrefs {
    public static final OnboardingPrefs instance = new OnboardingPrefs();

    private static final OneTimeFlag ONBOARDING_SHOWN_PREF = new OneTimeFlag("Onboarding shown", "PREF_ONBOARDING_SHOWN");

    private OnboardingPrefs() {
    }

    public final OneTimeFlag getOnboardingShownPref() {
        return ONBOARDING_SHOWN_PREF;
    }
}
