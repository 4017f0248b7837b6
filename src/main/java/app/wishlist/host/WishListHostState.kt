package app.wishlist.host

/**
 * The basket's name for the wish-list host's state ([BasketButtonStateHolder]).
 */
typealias WishListHostState = BasketButtonStateHolder
