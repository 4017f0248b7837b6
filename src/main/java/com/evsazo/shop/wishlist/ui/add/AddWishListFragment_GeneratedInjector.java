package com.evsazo.shop.wishlist.ui.add;

/** Injects the members of {@link AddWishListFragment}; the fragment component implements it. */
public interface AddWishListFragment_GeneratedInjector {
  void injectAddWishListFragment(AddWishListFragment fragment);
}
