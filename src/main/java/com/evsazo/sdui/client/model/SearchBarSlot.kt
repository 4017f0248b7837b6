/*
 * Describes a search bar slot that Moshi reads from JSON, with each property bound to the key in
 * its Json annotation. It fills in Slot's id, paddings and inView, and adds placeholder and
 * counter texts, which have no defaults and so must be given.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class SearchBarSlot(
    @Json(name = "id")
    override val id: String,

    @Json(name = "paddings")
    override val paddings: Paddings? = null,

    @Json(name = "inView")
    override val inView: Event? = null,

    @Json(name = "placeholder")
    val placeholder: Text,

    @Json(name = "counter")
    val counter: Text,

    @Json(name = "onClick")
    val onClick: Event? = null,

    @Json(name = "leftActionIcon")
    val leftActionIcon: Icon? = null,

    @Json(name = "onLeftActionClick")
    val onLeftActionClick: Event? = null,

    @Json(name = "rightActionIcon")
    val rightActionIcon: Icon? = null,

    @Json(name = "onRightActionClick")
    val onRightActionClick: Event? = null,

    @Json(name = "variant")
    val variant: Variant? = null
) : Slot() {
    /**
     * Display style of the bar; the variant property stays null when the payload omits it.
     */
    enum class Variant {
        DEFAULT,
        PLACEHOLDER
    }
}
