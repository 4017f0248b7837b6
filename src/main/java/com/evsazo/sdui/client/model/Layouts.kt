package com.evsazo.sdui.client.model

import json.JsonName

/**
 * Only default is always present; large may be null.
 */
data class Layouts(
    @JsonName(name = "default") val default: Layout,
    @JsonName(name = "large") val large: Layout? = null,
)
