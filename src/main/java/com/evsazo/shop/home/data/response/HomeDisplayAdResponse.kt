/*
 * Wraps a single advertisement in a Data holder as a home component tagged DISPLAY_AD.
 */
package com.evsazo.shop.home.data.response

import com.evsazo.shop.advertising.data.response.AdvertisementResponse
import app.home.components.HomeComponent

data class HomeDisplayAdResponse(
    val data: Data,
) : HomeComponent(
    HomeComponentType.DISPLAY_AD,
) {

    data class Data(
        val advertisement: AdvertisementResponse,
    )
}
