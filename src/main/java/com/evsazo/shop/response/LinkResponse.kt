/*
 * Holds a link's required absolute URL and an optional, nullable title.
 */
package com.evsazo.shop.response

data class LinkResponse(val title: String?, val absoluteUrl: String)
