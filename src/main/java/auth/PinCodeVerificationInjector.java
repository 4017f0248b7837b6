package auth;

import com.evsazo.shop.pincode.ui.verify.PinCodeVerificationActivity;

/** Fills a PinCodeVerificationActivity's injected fields; the activity component implements it. */
public interface PinCodeVerificationInjector {
  void inject(PinCodeVerificationActivity pinCodeVerificationActivity);
}
