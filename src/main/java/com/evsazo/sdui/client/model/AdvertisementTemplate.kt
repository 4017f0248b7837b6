package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

/**
 * Branded template, a component displayed before an actual Advertisement
 *
 * @param disclaimer Sponsored advertisement text
 * @param title Product's title
 * @param subtitle subtitle, usually title's additional info
 * @param image product's image
 * @param dsaButton optional DSA compliance button
 */
data class AdvertisementTemplate(
    @Json(name = "disclaimer") val disclaimer: Text,
    @Json(name = "title") val title: Text,
    @Json(name = "subtitle") val subtitle: Text,
    @Json(name = "image") val image: Image,
    @Json(name = "dsaButton") val dsaButton: DSAButton? = null
)
