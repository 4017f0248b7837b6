/*
 * A Slot subtype listing brand logos, each with its own optional click event, plus a required item
 * spacing and item width given as whole numbers.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class SolraTroSlot(
    @Json(name = "id") override val id: String,
    @Json(name = "paddings") override val paddings: Paddings? = null,
    @Json(name = "inView") override val inView: Event? = null,
    @Json(name = "brands") val brands: List<BrandLogo>,
    @Json(name = "title") val title: Text? = null,
    @Json(name = "itemSpacing") val itemSpacing: Int,
    @Json(name = "itemWidth") val itemWidth: Int
) : Slot()
