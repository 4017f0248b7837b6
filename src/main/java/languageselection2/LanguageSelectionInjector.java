package languageselection2;

import com.evsazo.shop.settings.language.ui.LanguageSelectionFragment;

/** Fills a LanguageSelectionFragment's injected fields; the fragment component implements it. */
public interface LanguageSelectionInjector {
  void inject(LanguageSelectionFragment languageSelectionFragment);
}
