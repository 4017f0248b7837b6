package valdenor;

import com.evsazo.shop.valdenor.ui.ValdeNorFragment;

/** Fills a ValdeNorFragment's injected fields; the fragment component implements it. */
public interface ValdeNorComponent {
  void inject(ValdeNorFragment valdeNorFragment);
}
