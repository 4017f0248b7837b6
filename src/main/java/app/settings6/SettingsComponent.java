/*
 * Injection entry point that fills the dependencies of a given SettingsFragment.
 */
package app.settings6;

import com.evsazo.shop.settings.ui.SettingsFragment;

public interface SettingsComponent {

    void inject(SettingsFragment fragment);
}
