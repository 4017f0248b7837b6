package com.evsazo.shop.session.remote

/**
 * Session API response.
 * Represents the response from the session endpoint.
 *
 * @param bolShoppingSessionId The shopping session ID for this session
 * @param anonymousWishlistId The wishlist ID associated with this session
 */
data class SessionResponse(
    val bolShoppingSessionId: String,
    val anonymousWishlistId: String,
)
