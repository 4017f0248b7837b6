/*
 * Holds an image's required URL and an optional, nullable title.
 */
package com.evsazo.shop.response

data class ImageResponse(val title: String?, val url: String)
