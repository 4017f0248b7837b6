package com.evsazo.sdui.client.model

import reflect.g_2

/**
 * Action used for Adobe state tracking.
 *
 * @param state the name of the state action you want to track
 * @param contextData the context of the action
 */
data class AdobeState(
  @g_2(name = "state") val state: String,
  @g_2(name = "contextData") val contextData: Map<String, String>
) : Action()
