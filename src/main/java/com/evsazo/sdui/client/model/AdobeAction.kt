package com.evsazo.sdui.client.model

import reflect.g_2

/**
 * Action used for the Adobe tracking system.
 *
 * @param action the name of the action to track
 * @param contextData the context of the action
 */
data class AdobeAction(
  @g_2(name = "action") val action: String,
  @g_2(name = "contextData") val contextData: Map<String, String>
) : Action()
