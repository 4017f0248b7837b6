/*
 * One analytics key and its value, which may be null.
 */
package com.evsazo.shop.analytics.adobe

data class ContextData(
    val key: String,
    val value: String?,
)
