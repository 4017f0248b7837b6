package shopcontextdi;

import com.evsazo.shop.user.country.ui.ShopContextChangeFragment;

/** Fills a ShopContextChangeFragment's injected fields; the fragment component implements it. */
public interface ShopContextChangeFragment_GeneratedInjector {
  void inject(ShopContextChangeFragment shopContextChangeFragment);
}
