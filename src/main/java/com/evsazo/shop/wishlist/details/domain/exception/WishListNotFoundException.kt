package com.evsazo.shop.wishlist.details.domain.exception

/**
 * Exception thrown when the wish list is not found.
 */
class WishListNotFoundException(cause: Throwable) : Exception(cause)
