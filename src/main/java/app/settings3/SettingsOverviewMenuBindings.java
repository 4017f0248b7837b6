/*
 * Member-injection helpers that set the settings menu fragment's fields directly: an app update
 * observer, a page tracker and a settings navigation object.
 */
package app.settings3;

import appupdate2.AppUpdateLifecycleObserver;
import app.pageview.PageTracker;
import com.evsazo.shop.settings.overview.SettingsOverviewMenuFragment;

public abstract class SettingsOverviewMenuBindings {

    /**
     * The navigator argument is stored in the fragment's appUpdate field.
     */
    public static void setNavigator(SettingsOverviewMenuFragment menu, AppUpdateLifecycleObserver navigator) {
        menu.appUpdate = navigator;
    }

    public static void setAnalytics(SettingsOverviewMenuFragment menu, PageTracker analytics) {
        menu.pageViewTracker = analytics;
    }

    /**
     * The stateHolder argument is stored as the fragment's router.
     */
    public static void setStateHolder(SettingsOverviewMenuFragment menu, SettingsNavigation stateHolder) {
        menu.router = stateHolder;
    }
}
