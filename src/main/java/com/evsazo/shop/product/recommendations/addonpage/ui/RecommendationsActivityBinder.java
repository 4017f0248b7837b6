/*
 * Static setters that write RecommendationsActivity's factory and router fields directly from the
 * passed values, so those fields must be visible from this package.
 */
package com.evsazo.shop.product.recommendations.addonpage.ui;

import app.recommendations.ProductNavigator;

/**
 * Sets the injected fields of {@link RecommendationsActivity}.
 */
public abstract class RecommendationsActivityBinder {
  public static void setViewModelFactory(
      RecommendationsActivity destination, RecommendationsViewModel.Factory value) {
    destination.factory = value;
  }

  public static void setPresenter(RecommendationsActivity destination, ProductNavigator value) {
    destination.router = value;
  }
}
