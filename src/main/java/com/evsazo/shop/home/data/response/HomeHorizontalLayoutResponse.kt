/*
 * Groups other home components under one HORIZONTAL_LAYOUT entry; items may be any HomeComponent
 * subtype, including further layouts.
 */
package com.evsazo.shop.home.data.response

import app.home.components.HomeComponent

data class HomeHorizontalLayoutResponse(
    val data: Data
) : HomeComponent(HomeComponentType.HORIZONTAL_LAYOUT) {

    data class Data(
        val layoutItems: List<HomeComponent>
    )
}
