/*
 * Error payload whose code and message may each be absent.
 */
package com.evsazo.shop.wishlist.create.data

data class ErrorResponse(
    val code: String?,
    val message: String?,
)
