package offersinjection;

import com.evsazo.shop.offers.ui.OffersFragment;

/** Fills a OffersFragment's injected fields; the fragment component implements it. */
public interface OffersFragment_GeneratedInjector {
  void injectOffersFragment(OffersFragment offersFragment);
}
