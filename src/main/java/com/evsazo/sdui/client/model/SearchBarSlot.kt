package com.evsazo.sdui.client.model

import reflect.SerializedName

/**
 * Besides id, placeholder and counter are the only non-nullable fields, so every search bar
 * carries both texts. Each action icon has its own click event.
 */
data class SearchBarSlot(
    @SerializedName(name = "id")
    override val id: String,

    @SerializedName(name = "paddings")
    override val paddings: Paddings? = null,

    @SerializedName(name = "inView")
    override val inView: Event? = null,

    @SerializedName(name = "placeholder")
    val placeholder: Text,

    @SerializedName(name = "counter")
    val counter: Text,

    @SerializedName(name = "onClick")
    val onClick: Event? = null,

    @SerializedName(name = "leftActionIcon")
    val leftActionIcon: Icon? = null,

    @SerializedName(name = "onLeftActionClick")
    val onLeftActionClick: Event? = null,

    @SerializedName(name = "rightActionIcon")
    val rightActionIcon: Icon? = null,

    @SerializedName(name = "onRightActionClick")
    val onRightActionClick: Event? = null,

    @SerializedName(name = "variant")
    val variant: Variant? = null
) : Slot() {
    /**
     * A null variant stays null; this class never falls back to DEFAULT.
     */
    enum class Variant {
        DEFAULT,
        PLACEHOLDER
    }
}
