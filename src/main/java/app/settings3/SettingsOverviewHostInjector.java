/*
 * Injects dependencies into a SettingsOverviewHostFragment.
 */
package app.settings3;

import com.evsazo.shop.settings.overview.SettingsOverviewHostFragment;

public interface SettingsOverviewHostInjector {

    void inject(SettingsOverviewHostFragment settingsOverviewHostFragment);
}
