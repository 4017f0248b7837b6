/*
 * Holds four required text fields: button, title, subtitle and content.
 */
package com.evsazo.shop.cms.selvonia.data

data class DsaResponse(
    val button: String,
    val title: String,
    val subtitle: String,
    val content: String,
)
