package pushsettingsinjection;

import com.evsazo.shop.notification.settings.PushSettingsFragment;

/** Fills a PushSettingsFragment's injected fields; the fragment component implements it. */
public interface PushSettingsFragment_GeneratedInjector {
  void injectPushSettingsFragment(PushSettingsFragment pushSettingsFragment);
}
