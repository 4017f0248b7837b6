package webinjection;

import com.evsazo.shop.web.ui.WebViewFragment;

/** Fills a WebViewFragment's injected fields; the fragment component implements it. */
public interface WebViewFragment_GeneratedInjector {
  void injectWebViewFragment(WebViewFragment webViewFragment);
}
