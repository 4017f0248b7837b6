/*
 * Injects the host contract into the settings overview host fragment by assigning its router field
 * directly.
 */
package app.settings3;

import com.evsazo.shop.settings.overview.SettingsOverviewHostFragment;

public abstract class SettingsOverviewHostBindings {

    public static void setPresenter(SettingsOverviewHostFragment host, SettingsOverviewHostContract activity) {
        host.router = activity;
    }
}
