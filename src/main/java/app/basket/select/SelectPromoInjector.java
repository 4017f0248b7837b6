package app.basket.select;

import com.evsazo.shop.select.precheckout.SelectPromoBeforeCheckoutDialogFragment;

/** Fills a SelectPromoBeforeCheckoutDialogFragment's injected fields; the fragment component implements it. */
public interface SelectPromoInjector {
  void inject(SelectPromoBeforeCheckoutDialogFragment selectPromoBeforeCheckoutDialogFragment);
}
