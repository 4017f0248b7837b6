/*
 * Describes one card: required title and paragraph, with image and link both optional.
 */
package com.evsazo.shop.cms.bralarel.data

import com.evsazo.shop.response.ImageResponse
import com.evsazo.shop.response.LinkResponse

data class InformationCardResponse(
    val title: String,
    val paragraph: String,
    val image: ImageResponse?,
    val link: LinkResponse?,
)
