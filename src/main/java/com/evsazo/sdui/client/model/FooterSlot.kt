package com.evsazo.sdui.client.model

import reflect.FieldName

/**
 * Its own fields (animation, title, subtitle and button) have no defaults and cannot be null.
 */
data class FooterSlot(

    @FieldName(name = "id")
    override val id: String,

    @FieldName(name = "paddings")
    override val paddings: Paddings? = null,

    @FieldName(name = "inView")
    override val inView: Event? = null,

    @FieldName(name = "animation")
    val animation: Animation,

    @FieldName(name = "title")
    val title: Text,

    @FieldName(name = "subtitle")
    val subtitle: Text,

    @FieldName(name = "button")
    val button: Button

) : Slot()
