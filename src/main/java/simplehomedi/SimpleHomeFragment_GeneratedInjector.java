package simplehomedi;

import com.evsazo.shop.simple.home.SimpleHomeFragment;

/** Fills a SimpleHomeFragment's injected fields; the fragment component implements it. */
public interface SimpleHomeFragment_GeneratedInjector {
  void inject(SimpleHomeFragment simpleHomeFragment);
}
