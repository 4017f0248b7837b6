package com.evsazo.sdui.client.model

import reflect.FieldName

/**
 * subtitle is the only optional field of its own; title, button and backgroundColor must be
 * supplied.
 */
data class GiftCardCheckerSlot(

    @FieldName(name = "id")
    override val id: String,

    @FieldName(name = "paddings")
    override val paddings: Paddings? = null,

    @FieldName(name = "inView")
    override val inView: Event? = null,

    @FieldName(name = "title")
    val title: Text,

    @FieldName(name = "subtitle")
    val subtitle: Text? = null,

    @FieldName(name = "button")
    val button: Button,

    @FieldName(name = "backgroundColor")
    val backgroundColor: SDUIColor

) : Slot()
