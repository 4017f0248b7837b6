/*
 * Describes a slot with a required title and list of category buttons, plus an optional subtitle,
 * paddings and in-view event.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class CategoryNavigationSlot (
    @Json(name = "id") override val id: String,
    @Json(name = "paddings") override val paddings: Paddings? = null,
    @Json(name = "inView") override val inView: Event? = null,
    @Json(name = "title") val title: Text,
    @Json(name = "subtitle") val subtitle: Text? = null,
    @Json(name = "categories") val categories: List<Button>
) : Slot()
