package brandinjection;

import com.evsazo.shop.simple.brand.BrandPageFragment;

/** Fills a BrandPageFragment's injected fields; the fragment component implements it. */
public interface BrandPageFragmentInjector {
  void inject(BrandPageFragment brandPageFragment);
}
