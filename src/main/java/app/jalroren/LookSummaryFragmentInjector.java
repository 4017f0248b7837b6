package app.jalroren;

import com.evsazo.shop.shopdelook.summary.ui.LookSummaryFragment;

/** Fills a LookSummaryFragment's injected fields; the fragment component implements it. */
public interface LookSummaryFragmentInjector {
  void inject(LookSummaryFragment lookSummaryFragment);
}
