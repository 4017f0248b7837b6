/*
 * A Column whose required items reference slots by ID; the inherited specs and stickies default to
 * null.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class ListColumn(
    @Json(name = "specs") override val specs: ColumnSpecs? = null,
    @Json(name = "stickies") override val stickies: List<StickySlot>? = null,
    @Json(name = "items") val items: List<ListItem>
): Column()
