package termsdetailsdi;

import com.evsazo.shop.termsandconditions.details.ui.TermsAndConditionDetailsFragment;

/** Fills a TermsAndConditionDetailsFragment's injected fields; the fragment component implements it. */
public interface TermsAndConditionDetailsFragment_GeneratedInjector {
  void inject(TermsAndConditionDetailsFragment termsAndConditionDetailsFragment);
}
