/*
 * Sealed base for column kinds, each exposing optional specs and sticky slots.
 */
package com.evsazo.sdui.client.model

sealed class Column {
    abstract val specs: ColumnSpecs?
    abstract val stickies: List<StickySlot>?
}
