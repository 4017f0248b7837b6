/*
 * Maps the onboarding screen's texts to string resource ids in public non-final static fields.
 * Callers read the ids through these names, and any code could reassign them.
 */
package app.onboarding3;

public abstract class OnboardingStringIds {
    public static int onboardingBackRes = R.string.onboarding_back;
    /**
     * Named for the button, but it points at the get-started string.
     */
    public static int onboardingButtonRes = R.string.onboarding_get_started;
    public static int onboardingEmptyRes = R.string.onboarding_empty;
    public static int onboardingErrorRes = R.string.onboarding_error;
    public static int onboardingFinishRes = R.string.onboarding_finish;
    public static int onboardingLoadingRes = R.string.onboarding_loading;
    public static int onboardingNextRes = R.string.onboarding_next;
    public static int onboardingRetryRes = R.string.onboarding_retry;
    public static int onboardingSkipRes = R.string.onboarding_skip;
    public static int onboardingSubtitleRes = R.string.onboarding_subtitle;
    public static int onboardingTitleRes = R.string.onboarding_title;
}
