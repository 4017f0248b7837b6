/*
 * Every slot subtype must supply an id, and may supply paddings and an inView event.
 */
package com.evsazo.sdui.client.model

sealed class Slot {
    abstract val id: String
    abstract val paddings: Paddings?
    abstract val inView: Event?
}
