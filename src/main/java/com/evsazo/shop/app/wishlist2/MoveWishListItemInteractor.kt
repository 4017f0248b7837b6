package com.evsazo.shop.app.wishlist2

/**
 * Moves wish-list items between lists; the add-to-wish-list view model takes it but moves through
 * its wish-list adder.
 */
interface MoveWishListItemInteractor
