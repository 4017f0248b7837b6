package consent;

import com.evsazo.shop.privacy.ui.PrivacyConsentFragment;

/** Fills a PrivacyConsentFragment's injected fields; the fragment component implements it. */
public interface PrivacyConsentComponent {
  void inject(PrivacyConsentFragment privacyConsentFragment);
}
