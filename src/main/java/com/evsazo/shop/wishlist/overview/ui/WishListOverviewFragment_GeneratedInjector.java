package com.evsazo.shop.wishlist.overview.ui;

/** Fills a WishListOverviewFragment's injected fields; the fragment component implements it. */
public interface WishListOverviewFragment_GeneratedInjector {
  void injectWishListOverviewFragment(WishListOverviewFragment wishListOverviewFragment);
}
