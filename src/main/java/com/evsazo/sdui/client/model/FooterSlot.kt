/*
 * Footer slot mapped from JSON. Animation, title, subtitle and button are non-null with no
 * defaults, unlike the nullable paddings and inView.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class FooterSlot(

    @Json(name = "id")
    override val id: String,

    @Json(name = "paddings")
    override val paddings: Paddings? = null,

    @Json(name = "inView")
    override val inView: Event? = null,

    @Json(name = "animation")
    val animation: Animation,

    @Json(name = "title")
    val title: Text,

    @Json(name = "subtitle")
    val subtitle: Text,

    @Json(name = "button")
    val button: Button

) : Slot()
