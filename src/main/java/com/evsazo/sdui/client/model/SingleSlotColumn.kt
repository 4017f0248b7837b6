/*
 * Column that refers to a single slot by its slotId string, with optional specs and stickies taken
 * from Column.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class SingleSlotColumn(
    @Json(name = "specs")
    override val specs: ColumnSpecs? = null,

    @Json(name = "stickies")
    override val stickies: List<StickySlot>? = null,

    @Json(name = "slotId")
    val slotId: String
) : Column()
