package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

/**
 * Action used for the Adobe tracking system.
 *
 * @param action the name of the action to track
 * @param contextData the context of the action
 */
data class AdobeAction(
  @Json(name = "action") val action: String,
  @Json(name = "contextData") val contextData: Map<String, String>
) : Action()
