/*
 * Static setters that inject an ActionResults handler and a PageTracker into an
 * AuthenticationSettingsFragment by writing its fields directly.
 */
package app.auth.state;

import app.pageview.PageTracker;
import app.result.ActionResults;

import com.evsazo.shop.settings.authentication.ui.AuthenticationSettingsFragment;

public abstract class AuthenticationSettingsBinder {
    /**
     * The fragment must already exist; a null fragment throws NullPointerException.
     */
    public static final void setNavigator(AuthenticationSettingsFragment authenticationSettingsFragment, ActionResults actionResults) {
        authenticationSettingsFragment.authActivityResults = actionResults;
    }

    public static final void setTracker(AuthenticationSettingsFragment authenticationSettingsFragment, PageTracker pageTracker) {
        authenticationSettingsFragment.pageViewTracker = pageTracker;
    }
}
