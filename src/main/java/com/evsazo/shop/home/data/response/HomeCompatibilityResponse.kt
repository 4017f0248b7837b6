/*
 * Holds a parsed home compatibility block of title, description and action text, none nullable.
 */
package com.evsazo.shop.home.data.response

import app.home.components.HomeComponent

data class HomeCompatibilityResponse(
    val data: Data,
) : HomeComponent(HomeComponentType.COMPATIBILITY) {

    data class Data(
        val title: String,
        val description: String,
        val action: String,
    )
}
