package storefrontdi;

import com.evsazo.shop.simple.storefront.StorefrontFragment;

/** Fills a StorefrontFragment's injected fields; the fragment component implements it. */
public interface StorefrontFragment_GeneratedInjector {
  void inject(StorefrontFragment storefrontFragment);
}
