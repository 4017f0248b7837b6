package auth;

import com.evsazo.shop.auth.ui.login.NativeLoginFragment;

/** Fills a NativeLoginFragment's injected fields; the fragment component implements it. */
public interface NativeLoginComponent {
  void injectNativeLoginFragment(NativeLoginFragment nativeLoginFragment);
}
