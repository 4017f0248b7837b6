/*
 * Static setters that write one dependency straight into one public field of a MainActivity. They
 * keep no state and check nothing, so a null argument is stored unchanged. Method names do not
 * match the fields they write: setNavigator writes appUpdate and setSessionManager writes
 * experiments. Choose a setter by its parameter type and target field, not by its name.
 */
package app.main;

import com.evsazo.shop.main.ui.MainActivity;
import com.evsazo.shop.features.FeatureFlags;

import app.analytics.DeepLinkTracker;
import appupdate2.AppUpdateLifecycleObserver;
import deeplink.EmailDeepLinkHandler;
import deeplink.WriteReviewIntentHandler;
import app.fragment.TabNavigator;
import app.visibility.VisibilityHolder;
import app.navigation.IntentRouter;
import app.navigation4.Navigator;
import orientation.OrientationTracker;
import app.rating.RatingTracker;
import redirect.RedirectCoordinator;
import app.settings5.Experiments;
import app.theme.ThemeApplier;
import app.url.UrlParser;

public abstract class MainActivityInjector {

    /**
     * Writes the DeepLinkTracker into appLaunchTracker.
     */
    public static void setAnalyticsTracker(MainActivity activity, DeepLinkTracker appLaunchTracker) {
        activity.appLaunchTracker = appLaunchTracker;
    }

    public static void setNavigator(MainActivity activity, AppUpdateLifecycleObserver appUpdate) {
        activity.appUpdate = appUpdate;
    }

    /**
     * Stores the EmailDeepLinkHandler in the deepLinkParser field.
     */
    public static void setSearchRepository(MainActivity activity, EmailDeepLinkHandler deepLinkParser) {
        activity.deepLinkParser = deepLinkParser;
    }

    /**
     * Stores the WriteReviewIntentHandler in the field named deepLinkTracker.
     */
    public static void setSearchViewModelFactory(MainActivity activity, WriteReviewIntentHandler deepLinkTracker) {
        activity.deepLinkTracker = deepLinkTracker;
    }

    /**
     * Stores the OrientationTracker in deviceConfigTracker.
     */
    public static void setBasketRepository(MainActivity activity, OrientationTracker deviceConfigTracker) {
        activity.deviceConfigTracker = deviceConfigTracker;
    }

    public static void setSessionManager(MainActivity activity, Experiments experiments) {
        activity.experiments = experiments;
    }

    public static void setFeatureToggles(MainActivity activity, FeatureFlags featureFlags) {
        activity.featureFlags = featureFlags;
    }

    public static void setLoginHandler(MainActivity activity, IntentRouter intentRouter) {
        activity.intentRouter = intentRouter;
    }

    /**
     * The Navigator ends up in the activity field named marcoPolo.
     */
    public static void setNotificationManager(MainActivity activity, Navigator navigator) {
        activity.marcoPolo = navigator;
    }

    /**
     * Stores the RatingTracker in rateThisApp.
     */
    public static void setDeepLinkHandler(MainActivity activity, RatingTracker rateThisApp) {
        activity.rateThisApp = rateThisApp;
    }

    /**
     * Stores the RedirectCoordinator in redirectsResolver.
     */
    public static void setCheckoutRepository(MainActivity activity, RedirectCoordinator redirectsResolver) {
        activity.redirectsResolver = redirectsResolver;
    }

    public static void setPriceFormatter(MainActivity activity, TabNavigator tabNavigation) {
        activity.tabNavigation = tabNavigation;
    }

    public static void setThemeProvider(MainActivity activity, ThemeApplier themeHelper) {
        activity.themeHelper = themeHelper;
    }

    public static void setImageLoader(MainActivity activity, UrlParser urlParser) {
        activity.urlParser = urlParser;
    }

    /**
     * Stores the VisibilityHolder in windowInsetsUtils.
     */
    public static void setWishlistRepository(MainActivity activity, VisibilityHolder windowInsetsUtils) {
        activity.windowInsetsUtils = windowInsetsUtils;
    }
}
