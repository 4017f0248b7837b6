package com.evsazo.shop.wishlist.details.ui;

/** Fills a WishListDetailsFragment's injected fields; the fragment component implements it. */
public interface WishListDetailsFragment_GeneratedInjector {
  void injectWishListDetailsFragment(WishListDetailsFragment wishListDetailsFragment);
}
