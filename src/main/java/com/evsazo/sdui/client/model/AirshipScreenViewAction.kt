package com.evsazo.sdui.client.model

import reflect.g_2

/**
 * Action used for the Airship tracking system.
 *
 * @param screen name of the screen you want to track
 */
data class AirshipScreenViewAction(
  @g_2(name = "screen") val screen: String,
) : Action()
