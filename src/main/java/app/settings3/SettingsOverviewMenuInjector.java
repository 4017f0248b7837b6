/*
 * Injects dependencies into a SettingsOverviewMenuFragment.
 */
package app.settings3;

import com.evsazo.shop.settings.overview.SettingsOverviewMenuFragment;

public interface SettingsOverviewMenuInjector {

    void inject(SettingsOverviewMenuFragment settingsOverviewMenuFragment);
}
