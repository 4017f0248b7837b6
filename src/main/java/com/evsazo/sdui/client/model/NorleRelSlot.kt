package com.evsazo.sdui.client.model

import reflect.Named

data class NorleRelSlot(
    @Named(name = "id") override val id: String,
    @Named(name = "paddings") override val paddings: Paddings? = null,
    @Named(name = "inView") override val inView: Event? = null,
    @Named(name = "banners") val banners: List<Banner>,
    @Named(name = "title") val title: Text? = null,
    @Named(name = "subtitle") val subtitle: Text? = null,
    @Named(name = "backgroundColor") val backgroundColor: SDUIColor? = null,
    @Named(name = "variant") val variant: Variant? = null,
) : Slot() {
    /**
     * The variant property defaults to null rather than DEFAULT, so an absent variant stays
     * distinct from an explicit DEFAULT.
     */
    enum class Variant {
        DEFAULT,
        PAGER_CAROUSEL,
        GROUPED,
        CAROUSEL,
        GRID,
    }
}
