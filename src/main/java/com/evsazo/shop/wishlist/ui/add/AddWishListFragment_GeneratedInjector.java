package com.evsazo.shop.wishlist.ui.add;

/** Fills a AddWishListFragment's injected fields; the fragment component implements it. */
public interface AddWishListFragment_GeneratedInjector {
  void injectAddWishListFragment(AddWishListFragment addWishListFragment);
}
