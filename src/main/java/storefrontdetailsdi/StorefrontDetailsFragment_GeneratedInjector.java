package storefrontdetailsdi;

import com.evsazo.shop.storefront.ui.StorefrontDetailsFragment;

/** Fills a StorefrontDetailsFragment's injected fields; the fragment component implements it. */
public interface StorefrontDetailsFragment_GeneratedInjector {
  void inject(StorefrontDetailsFragment storefrontDetailsFragment);
}
