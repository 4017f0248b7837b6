/*
 * Holds one video card: the video URL and autoplay flag are required, and every other field is
 * optional.
 */
package com.evsazo.shop.storefront.data.response

data class VideoCardResponse(
    val videoUrl: String,
    val thumbnailUrl: String?,
    val title: String?,
    val subtitle: String?,
    val text: String?,
    val autoplay: Boolean,
    val link: LinkResponse?,
)
