/*
 * Defines a banner grid slot that Moshi decodes from the JSON keys named in each @Json annotation.
 * Besides the id, paddings and inView members it overrides from Slot, it holds banners, optional
 * title, subtitle and background colour, and layout settings.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class BannerGridSlot(
    @Json(name = "id") override val id: String,
    @Json(name = "paddings") override val paddings: Paddings? = null,
    @Json(name = "inView") override val inView: Event? = null,
    @Json(name = "banners") val banners: List<Banner>,
    @Json(name = "title") val title: Text? = null,
    @Json(name = "subtitle") val subtitle: Text? = null,
    @Json(name = "backgroundColor") val backgroundColor: SDUIColor? = null,
    @Json(name = "columnCount") val columnCount: Int,
    @Json(name = "horizontalItemSpacing") val horizontalItemSpacing: Int,
    @Json(name = "verticalItemSpacing") val verticalItemSpacing: Int,
) : Slot()
