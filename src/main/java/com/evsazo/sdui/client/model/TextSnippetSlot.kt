/*
 * Slot with a required title and paragraph and an optional subtitle, alongside the shared Slot
 * fields.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class TextSnippetSlot(
    @Json(name = "id") override val id: String,
    @Json(name = "paddings") override val paddings: Paddings? = null,
    @Json(name = "inView") override val inView: Event? = null,
    @Json(name = "title") val title: Text,
    @Json(name = "subtitle") val subtitle: Text? = null,
    @Json(name = "paragraph") val paragraph: Text,
) : Slot()
