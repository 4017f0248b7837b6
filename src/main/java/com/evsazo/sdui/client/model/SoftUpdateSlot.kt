package com.evsazo.sdui.client.model

import reflect.FieldName

/**
 * Title, subtitle and backgroundColor are required; paddings, inView and button default to null
 * when omitted.
 */
data class SoftUpdateSlot(
    @FieldName(name = "id") override val id: String,
    @FieldName(name = "paddings") override val paddings: Paddings? = null,
    @FieldName(name = "inView") override val inView: Event? = null,
    @FieldName(name = "title") val title: Text,
    @FieldName(name = "subtitle") val subtitle: Text,
    @FieldName(name = "backgroundColor") val backgroundColor: SDUIColor,
    @FieldName(name = "button") val button: Button? = null,
) : Slot()
