/*
 * Pairs the home screen's ordered component list with an m2 that may be null.
 */
package com.evsazo.shop.home.data.response

import com.evsazo.shop.analytics.m2.network.response.M2Response
import app.home.components.HomeComponent

data class HomeResponse(
    val components: List<HomeComponent>,
    val m2: M2Response?
)
