package auth;

import com.evsazo.shop.auth.ui.login.AuthenticationActivity;

/** Fills a AuthenticationActivity's injected fields; the activity component implements it. */
public interface AuthenticationComponent {
  void injectAuthenticationActivity(AuthenticationActivity authenticationActivity);
}
