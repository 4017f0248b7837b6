package pushsettingsinjection;

import com.evsazo.shop.notification.settings.PushSettingsActivity;

/** Fills a PushSettingsActivity's injected fields; the activity component implements it. */
public interface PushSettingsActivity_GeneratedInjector {
  void injectPushSettingsActivity(PushSettingsActivity pushSettingsActivity);
}
