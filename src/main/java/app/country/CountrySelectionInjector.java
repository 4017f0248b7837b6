package app.country;

import com.evsazo.shop.settings.country.ui.CountrySelectionFragment;

/** Fills a CountrySelectionFragment's injected fields; the fragment component implements it. */
public interface CountrySelectionInjector {
  void inject(CountrySelectionFragment countrySelectionFragment);
}
