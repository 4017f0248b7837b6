/*
 * A single shared Slot instance whose in-view event and paddings are both null.
 */
package com.evsazo.sdui.client.model

object UnknownSlot : Slot() {
    override val inView: Event? = null
    override val paddings: Paddings? = null
    override val id: String = ""
}
