package com.evsazo.sdui.client.model

import reflect.g_2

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
    @g_2(name = "disclaimer") val disclaimer: Text,
    @g_2(name = "title") val title: Text,
    @g_2(name = "subtitle") val subtitle: Text,
    @g_2(name = "image") val image: Image,
    @g_2(name = "dsaButton") val dsaButton: DSAButton? = null
)
