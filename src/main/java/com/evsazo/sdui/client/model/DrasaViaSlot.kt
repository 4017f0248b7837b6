package com.evsazo.sdui.client.model

import reflect.FieldName

/**
 * Only title and subtitle may be left out, and they default to null. Every instance needs a brands
 * list, though it may be empty.
 */
data class DrasaViaSlot(
    @FieldName(name = "id") override val id: String,
    @FieldName(name = "paddings") override val paddings: Paddings? = null,
    @FieldName(name = "inView") override val inView: Event? = null,
    @FieldName(name = "title") val title: Text? = null,
    @FieldName(name = "subtitle") val subtitle: Text? = null,
    @FieldName(name = "brands") val brands: List<Brand>
) : Slot()
