package com.evsazo.shop.auth.login

/**
 * Login result where every field is a non-null String.
 */
data class LoginResponse(
    val name: String,
    val profileId: String,
    val customerNumber: String,
    val loginName: String,
    val bolShoppingSessionId: String
)
