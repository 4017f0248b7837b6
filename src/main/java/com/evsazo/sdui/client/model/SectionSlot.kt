package com.evsazo.sdui.client.model

import reflect.SerializedName

/**
 * Only the title is required; paragraph and onClick may be left null.
 */
data class SectionSlot(
    @SerializedName(name = "id")
    override val id: String,

    @SerializedName(name = "paddings")
    override val paddings: Paddings? = null,

    @SerializedName(name = "inView")
    override val inView: Event? = null,

    @SerializedName(name = "title")
    val title: Text,

    @SerializedName(name = "paragraph")
    val paragraph: Text? = null,

    @SerializedName(name = "onClick")
    val onClick: Event? = null
) : Slot()
