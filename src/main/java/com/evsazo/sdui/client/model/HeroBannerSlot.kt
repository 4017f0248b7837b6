/*
 * Describes a banner Slot that must have a title, an image and a background colour, with subtitle,
 * icon, paragraph, buttons and variant optional and null by default.
 */
package com.evsazo.sdui.client.model

data class HeroBannerSlot(
    override val id: String,
    override val paddings: Paddings? = null,
    override val inView: Event? = null,
    val title: Text,
    val image: Image,
    val backgroundColor: SDUIColor,
    val subtitle: Text? = null,
    val icon: Image? = null,
    val paragraph: Text? = null,
    val buttons: List<Button>? = null,
    val variant: Variant? = null
) : Slot() {
    /**
     * Gives two layouts, DEFAULT and CIRCULAR; a null variant field leaves the choice open.
     */
    enum class Variant { DEFAULT, CIRCULAR }
}
