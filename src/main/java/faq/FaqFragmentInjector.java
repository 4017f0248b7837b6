package faq;

import com.evsazo.shop.customerservice.faq.ui.FaqFragment;

/** Fills a FaqFragment's injected fields; the fragment component implements it. */
public interface FaqFragmentInjector {
  void injectFaqFragment(FaqFragment faqFragment);
}
