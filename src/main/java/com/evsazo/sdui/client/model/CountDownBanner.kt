/*
 * Describes a countdown banner mapped from JSON keys of the same names via @Json.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

/**
 * Title, timer, image and background color are required; the other fields default to null.
 */
data class CountDownBanner(
    @Json(name = "title")
    val title: Text,
    @Json(name = "countDownTimer")
    val countDownTimer: CountDownTimer,
    @Json(name = "subtitle")
    val subtitle: Text? = null,
    @Json(name = "image")
    val image: Image,
    @Json(name = "disclaimer")
    val disclaimer: Text? = null,
    @Json(name = "backgroundColor")
    val backgroundColor: SDUIColor,
    @Json(name = "pricing")
    val pricing: Pricing? = null,
    @Json(name = "onClick")
    val onClick: Event? = null
)
