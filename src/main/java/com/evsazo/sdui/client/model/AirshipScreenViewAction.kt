package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

/**
 * Action used for the Airship tracking system.
 *
 * @param screen name of the screen you want to track
 */
data class AirshipScreenViewAction(
  @Json(name = "screen") val screen: String,
) : Action()
