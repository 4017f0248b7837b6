package com.evsazo.sdui.client.model

import reflect.Name

/**
 * Supplies Slot's id, paddings and inView; only id and banner are required.
 */
data class CountDownSlot(
    @Name(name = "id")
    override val id: String,
    @Name(name = "paddings")
    override val paddings: Paddings? = null,
    @Name(name = "inView")
    override val inView: Event? = null,
    @Name(name = "banner")
    val banner: CountDownBanner,
) : Slot()
