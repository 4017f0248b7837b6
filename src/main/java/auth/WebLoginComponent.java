package auth;

import com.evsazo.shop.auth.ui.login.WebLoginFragment;

/** Fills a WebLoginFragment's injected fields; the fragment component implements it. */
public interface WebLoginComponent {
  void injectWebLoginFragment(WebLoginFragment webLoginFragment);
}
