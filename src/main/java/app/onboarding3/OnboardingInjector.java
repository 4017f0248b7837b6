/*
 * Static setters that write each dependency straight into a public field of an OnboardingActivity.
 * They check nothing, so a null argument is stored unchanged. Method names do not match their
 * fields: setOnboardingHandler writes analytics and setOnboardingRepository writes
 * notificationPermissionManager.
 */
package app.onboarding3;

import com.evsazo.shop.onboarding.ui.OnboardingActivity;
import com.evsazo.shop.features.FeatureFlags;

import app.notifications2.PermissionRequester;
import app.pageview.PageTracker;

public abstract class OnboardingInjector {

    public static void setOnboardingHandler(OnboardingActivity activity, OnboardingTracker analytics) {
        activity.analytics = analytics;
    }

    public static void setOnboardingFeatureToggles(OnboardingActivity activity, FeatureFlags featureFlags) {
        activity.featureFlags = featureFlags;
    }

    public static void setOnboardingRepository(OnboardingActivity activity, PermissionRequester notificationPermissionManager) {
        activity.notificationPermissionManager = notificationPermissionManager;
    }

    /**
     * Stores the PageTracker in pageViewTracker.
     */
    public static void setOnboardingTracker(OnboardingActivity activity, PageTracker pageViewTracker) {
        activity.pageViewTracker = pageViewTracker;
    }

    /**
     * The handler is kept in the activity's router field.
     */
    public static void setOnboardingEventHandler(OnboardingActivity activity, OnboardingEventHandler router) {
        activity.router = router;
    }
}
