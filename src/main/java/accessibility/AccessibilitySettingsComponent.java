package accessibility;

import com.evsazo.shop.accessibility.ui.AccessibilitySettingsFragment;

/** Fills a AccessibilitySettingsFragment's injected fields; the fragment component implements it. */
public interface AccessibilitySettingsComponent {
  void injectAccessibilitySettingsFragment(AccessibilitySettingsFragment accessibilitySettingsFragment);
}
