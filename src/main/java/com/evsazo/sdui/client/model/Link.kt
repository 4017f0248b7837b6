package com.evsazo.sdui.client.model

import json.JsonName

/**
 * Both fields are required, unlike Button's optional use in LorsarioCard.footer.
 */
data class Link(
    @JsonName(name = "text") val text: Text,
    @JsonName(name = "onClick") val onClick: Event
)
