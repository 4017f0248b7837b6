/*
 * Link with a required URL and optional display text.
 */
package com.evsazo.shop.evlerix.data.response

data class EvleRixLinkResponse(
    val url: String,
    val text: String?,
)
