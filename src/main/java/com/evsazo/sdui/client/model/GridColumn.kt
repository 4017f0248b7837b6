/*
 * Describes a Column whose content is a grid of GridItem entries, bounded by minimum and maximum
 * column counts that nothing here checks against each other.
 */
package com.evsazo.sdui.client.model

data class GridColumn(
    override val specs: ColumnSpecs? = null,
    override val stickies: List<StickySlot>? = null,
    val minColumnCount: Int,
    val maxColumnCount: Int,
    val items: List<GridItem>
) : Column()
