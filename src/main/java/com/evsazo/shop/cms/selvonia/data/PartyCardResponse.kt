/*
 * Describes a card: optional title and subtitle, image, border flag, absolute URL.
 */
package com.evsazo.shop.cms.selvonia.data

import com.evsazo.shop.response.ImageResponse

data class PartyCardResponse(
    val title: String?,
    val subtitle: String?,
    val image: ImageResponse,
    val hasImageBorder: Boolean,
    val absoluteUrl: String,
)
