package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

/**
 * Both fields are required, unlike Button's optional use in LorsarioCard.footer.
 */
data class Link(
    @Json(name = "text") val text: Text,
    @Json(name = "onClick") val onClick: Event
)
