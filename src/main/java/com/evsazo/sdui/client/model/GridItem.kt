/*
 * Pairs a slot identifier string with a SpanType; GridColumn keeps an ordered list of these.
 */
package com.evsazo.sdui.client.model

data class GridItem(
    val slotId: String,
    val spanType: SpanType
)
