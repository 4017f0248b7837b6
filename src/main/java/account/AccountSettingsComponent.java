package account;

import com.evsazo.shop.account.settings.ui.AccountSettingsFragment;

/** Fills a AccountSettingsFragment's injected fields; the fragment component implements it. */
public interface AccountSettingsComponent {
  void injectAccountSettingsFragment(AccountSettingsFragment accountSettingsFragment);
}
