package com.evsazo.shop.apikey

/**
 * Response carrying a single API key string.
 */
data class ApiKeyResponse(
    val key: String
)
