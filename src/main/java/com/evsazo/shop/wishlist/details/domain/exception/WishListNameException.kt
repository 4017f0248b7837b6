package com.evsazo.shop.wishlist.details.domain.exception

/**
 * Exception thrown when the given wish list name is invalid.
 */
class WishListNameException : Exception("Name must not be null or blank")
