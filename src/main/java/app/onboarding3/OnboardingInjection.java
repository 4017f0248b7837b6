package app.onboarding3;

import com.evsazo.shop.onboarding.ui.OnboardingActivity;

/**
 * Single entry point for supplying OnboardingActivity's dependencies.
 */
public interface OnboardingInjection {

    /**
     * Inject OnboardingActivity.
     *
     * @param activity the activity that needs injection.
     */
    void inject(OnboardingActivity activity);
}
