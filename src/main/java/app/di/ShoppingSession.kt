/*
 * Defines the shopping session header and Request helpers to read it and set it. The setter
 * removes existing values first, so exactly one ID is sent.
 */
package app.di

import okhttp3.Request

const val SHOPPING_SESSION_ID_HEADER_NAME = "X-Bol-Shopping-Session-Id"
val Request.shoppingSessionId: String?
    get() = this.headers[SHOPPING_SESSION_ID_HEADER_NAME]

fun Request.withShoppingSessionId(shoppingSessionId: String): Request =
    newBuilder()
        .removeHeader(SHOPPING_SESSION_ID_HEADER_NAME)
        .addHeader(SHOPPING_SESSION_ID_HEADER_NAME, shoppingSessionId)
        .build()
