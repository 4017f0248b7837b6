package com.evsazo.sdui.client.model

import json.JsonName

/**
 * Items hold only slot ids; stickies defaults to null, not empty.
 */
data class ListColumn(
    @JsonName(name = "specs") override val specs: ColumnSpecs? = null,
    @JsonName(name = "stickies") override val stickies: List<StickySlot>? = null,
    @JsonName(name = "items") val items: List<ListItem>
): Column()
