/*
 * Holds an error code and message from a response, either of which may be null.
 */
package com.evsazo.shop.network

data class ErrorResponse(
    val code: String?,
    val message: String?
)
