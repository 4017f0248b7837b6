/*
 * Describes one card: an EvbeDorResponse header, link and image URLs, and a background colour.
 */
package com.evsazo.shop.cms.mivano.data

import com.evsazo.shop.cms.evbedor.data.EvbeDorResponse

data class ThemeCardResponse(
    val header: EvbeDorResponse,
    val absoluteUrl: String,
    val imageUrl: String,
    val backgroundColor: String,
)
