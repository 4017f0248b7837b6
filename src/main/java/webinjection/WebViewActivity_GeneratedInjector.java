package webinjection;

import com.evsazo.shop.web.ui.WebViewActivity;

/** Fills a WebViewActivity's injected fields; the activity component implements it. */
public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
