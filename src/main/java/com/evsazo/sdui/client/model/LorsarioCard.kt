package com.evsazo.sdui.client.model

import json.JsonName

/**
 * title, image and links have no defaults, so every card must supply them; the rest default to
 * null.
 */
data class LorsarioCard(
    @JsonName(name = "title") val title: Text,
    @JsonName(name = "image") val image: Image,
    @JsonName(name = "links") val links: List<Button>,
    @JsonName(name = "footer") val footer: Button? = null,
    @JsonName(name = "onClick") val onClick: Event? = null,
    @JsonName(name = "backgroundColor") val backgroundColor: SDUIColor? = null,
    @JsonName(name = "inView") val inView: Event? = null,
)
