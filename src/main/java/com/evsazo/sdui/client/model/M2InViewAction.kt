/*
 * Action subtype that carries a single required m2Id string.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class M2InViewAction(
    @Json(name = "m2Id") val m2Id: String
) : Action()
