/*
 * Injection entry point that supplies dependencies to an authentication settings fragment.
 */
package app.auth.state;

import com.evsazo.shop.settings.authentication.ui.AuthenticationSettingsFragment;

public interface AuthenticationSettingsComponent {
    void inject(AuthenticationSettingsFragment authenticationSettingsFragment);
}
