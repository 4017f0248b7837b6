package com.evsazo.sdui.client.model

import reflect.SerializedName

/**
 * Refers to one slot by slotId; specs and stickies may be null.
 */
data class SingleSlotColumn(
    @SerializedName(name = "specs")
    override val specs: ColumnSpecs? = null,

    @SerializedName(name = "stickies")
    override val stickies: List<StickySlot>? = null,

    @SerializedName(name = "slotId")
    val slotId: String
) : Column()
