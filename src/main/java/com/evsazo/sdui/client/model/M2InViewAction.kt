package com.evsazo.sdui.client.model

import json.JsonName

/**
 * m2Id is required and non-null for this action.
 */
data class M2InViewAction(
    @JsonName(name = "m2Id") val m2Id: String
) : Action()
