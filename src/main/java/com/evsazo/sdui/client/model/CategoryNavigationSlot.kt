package com.evsazo.sdui.client.model

import serialization.FieldName

/**
 * Unlike CatalogSlot, title is required here. Categories is a required list of buttons.
 */
data class CategoryNavigationSlot (
    @FieldName(name = "id") override val id: String,
    @FieldName(name = "paddings") override val paddings: Paddings? = null,
    @FieldName(name = "inView") override val inView: Event? = null,
    @FieldName(name = "title") val title: Text,
    @FieldName(name = "subtitle") val subtitle: Text? = null,
    @FieldName(name = "categories") val categories: List<Button>
) : Slot()
