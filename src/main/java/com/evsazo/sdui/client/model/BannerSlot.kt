package com.evsazo.sdui.client.model

import reflect.Named

/**
 * Holds one required banner, unlike the list-based grid and group slots.
 */
data class BannerSlot(
    @Named(name = "id") override val id: String,
    @Named(name = "paddings") override val paddings: Paddings? = null,
    @Named(name = "inView") override val inView: Event? = null,
    @Named(name = "banner") val banner: Banner,
) : Slot()
