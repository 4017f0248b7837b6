package com.evsazo.shop.product.specifications.ui;

/** Fills a SpecificationsActivity's injected fields; the activity component implements it. */
public interface SpecificationsActivity_GeneratedInjector {
  void injectSpecificationsActivity(SpecificationsActivity specificationsActivity);
}
