/*
 * Groups optional actions and navigation; either may be null.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class Event(

    @Json(name = "actions")
    val actions: List<Action>? = null,

    @Json(name = "navigation")
    val navigation: Navigation? = null

)
