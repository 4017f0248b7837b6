package consent;

import com.evsazo.shop.basket2.consent.ui.ConsentActivity;

/** Fills a ConsentActivity's injected fields; the activity component implements it. */
public interface ConsentVisitor {
  void bindActivity(ConsentActivity consentActivity);
}
