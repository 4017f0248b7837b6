package termsoverviewdi;

import com.evsazo.shop.termsandconditions.overview.ui.TermsAndConditionsFragment;

/** Fills a TermsAndConditionsFragment's injected fields; the fragment component implements it. */
public interface TermsAndConditionsFragment_GeneratedInjector {
  void inject(TermsAndConditionsFragment termsAndConditionsFragment);
}
