/*
 * Gift card checker slot mapped from JSON. Title, button and backgroundColor have no defaults, and
 * subtitle may be null. Id, paddings and inView override Slot's members.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class GiftCardCheckerSlot(

    @Json(name = "id")
    override val id: String,

    @Json(name = "paddings")
    override val paddings: Paddings? = null,

    @Json(name = "inView")
    override val inView: Event? = null,

    @Json(name = "title")
    val title: Text,

    @Json(name = "subtitle")
    val subtitle: Text? = null,

    @Json(name = "button")
    val button: Button,

    @Json(name = "backgroundColor")
    val backgroundColor: SDUIColor

) : Slot()
