/*
 * Section slot read from JSON. The id and title must be given, while paddings, inView, paragraph
 * and onClick fall back to null when absent.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class SectionSlot(
    @Json(name = "id")
    override val id: String,

    @Json(name = "paddings")
    override val paddings: Paddings? = null,

    @Json(name = "inView")
    override val inView: Event? = null,

    @Json(name = "title")
    val title: Text,

    @Json(name = "paragraph")
    val paragraph: Text? = null,

    @Json(name = "onClick")
    val onClick: Event? = null
) : Slot()
