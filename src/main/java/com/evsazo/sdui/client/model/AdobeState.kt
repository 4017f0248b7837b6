package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

/**
 * Action used for Adobe state tracking.
 *
 * @param state the name of the state action you want to track
 * @param contextData the context of the action
 */
data class AdobeState(
  @Json(name = "state") val state: String,
  @Json(name = "contextData") val contextData: Map<String, String>
) : Action()
