package onboardinginjection;

import com.evsazo.shop.onboarding.ui.OnboardingActivity;

/** Fills a OnboardingActivity's injected fields; the activity component implements it. */
public interface OnboardingActivity_GeneratedInjector {
  void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
