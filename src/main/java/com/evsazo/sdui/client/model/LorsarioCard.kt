/*
 * Moshi-bound card whose title, image and links are required, while footer, click and in-view
 * events and background colour default to null.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class LorsarioCard(
    @Json(name = "title") val title: Text,
    @Json(name = "image") val image: Image,
    @Json(name = "links") val links: List<Button>,
    @Json(name = "footer") val footer: Button? = null,
    @Json(name = "onClick") val onClick: Event? = null,
    @Json(name = "backgroundColor") val backgroundColor: SDUIColor? = null,
    @Json(name = "inView") val inView: Event? = null,
)
