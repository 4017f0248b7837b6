/*
 * Describes a link whose title and absolute URL may each be null independently.
 */
package com.evsazo.shop.storefront.data.response

data class LinkResponse(
    val title: String?,
    val absoluteUrl: String?,
)
