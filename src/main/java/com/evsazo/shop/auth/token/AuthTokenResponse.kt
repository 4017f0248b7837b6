package com.evsazo.shop.auth.token

import app.auth3.AuthToken

data class AuthTokenResponse(
    val privateToken: String?,
    val code: String?,
    val url: String?
) {
    /**
     * Every field may be null; privateToken becomes a CharArray, with null kept as null, and code
     * and url pass through unchanged.
     */
    fun toAuthToken(): AuthToken =
        AuthToken(privateToken?.toCharArray(), code, url)
}
