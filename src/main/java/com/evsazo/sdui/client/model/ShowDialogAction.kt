package com.evsazo.sdui.client.model

import reflect.SerializedName

/**
 * Slots are listed by id. Dismissible has no default, so every caller must set it.
 */
data class ShowDialogAction(
    @SerializedName(name = "slots")
    val slots: List<String>,

    @SerializedName(name = "background")
    val background: SDUIColor? = null,

    @SerializedName(name = "dismissible")
    val dismissible: Boolean
) : Action()
