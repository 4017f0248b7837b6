package basket;

import com.evsazo.shop.basket2.ui.BasketFragment;

/** Fills a BasketFragment's injected fields; the fragment component implements it. */
public interface BasketVisitor {
  void bindFragment(BasketFragment basketFragment);
}
