package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

/**
 * The page model.
 *
 * @property slots The page slots.
 * @property layouts The layouts of the page.
 * @property onLoad A client-side [Event].
 * @property inView A client-side [Event].
 */
public data class Page(
    @Json(name = "slots") public val slots: List<Slot>,
    @Json(name = "layouts") public val layouts: Layouts,
    @Json(name = "onLoad") public val onLoad: Event? = null,
    @Json(name = "inView") public val inView: Event? = null,
)
