package com.evsazo.shop.wishlist.details.domain.exception

/**
 * Exception thrown when the wish list is private.
 */
class WishListPrivateException(cause: Throwable) : Exception(cause)
