package com.evsazo.sdui.client.model

import reflect.Named

/**
 * Unlike the nullable fields, banners, columnCount and both spacing values have no defaults, so
 * every construction must supply them.
 */
data class BannerGridSlot(
    @Named(name = "id") override val id: String,
    @Named(name = "paddings") override val paddings: Paddings? = null,
    @Named(name = "inView") override val inView: Event? = null,
    @Named(name = "banners") val banners: List<Banner>,
    @Named(name = "title") val title: Text? = null,
    @Named(name = "subtitle") val subtitle: Text? = null,
    @Named(name = "backgroundColor") val backgroundColor: SDUIColor? = null,
    @Named(name = "columnCount") val columnCount: Int,
    @Named(name = "horizontalItemSpacing") val horizontalItemSpacing: Int,
    @Named(name = "verticalItemSpacing") val verticalItemSpacing: Int,
) : Slot()
