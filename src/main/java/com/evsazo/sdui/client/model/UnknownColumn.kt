/*
 * Singleton column with neither specs nor stickies; both are fixed at null.
 */
package com.evsazo.sdui.client.model

object UnknownColumn : Column() {
    override val specs: ColumnSpecs? = null
    override val stickies: List<StickySlot>? = null
}
