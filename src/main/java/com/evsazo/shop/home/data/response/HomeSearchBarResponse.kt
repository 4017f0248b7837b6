/*
 * Search bar home component tagged SEARCH_BAR, where both data and its nested m2 may be null.
 */
package com.evsazo.shop.home.data.response

import com.evsazo.shop.analytics.m2.network.response.M2Response
import app.home.components.HomeComponent

data class HomeSearchBarResponse(
    val data: Data?
) : HomeComponent(HomeComponentType.SEARCH_BAR) {
    data class Data(
        val m2: M2Response?
    )
}
