package com.evsazo.sdui.client.model

import reflect.FieldName

/**
 * title, subtitle and errorType have no defaults and must be supplied; paddings, inView and button
 * may be null.
 */
data class ErrorSlot(

    @FieldName(name = "id")
    override val id: String,

    @FieldName(name = "paddings")
    override val paddings: Paddings? = null,

    @FieldName(name = "inView")
    override val inView: Event? = null,

    @FieldName(name = "title")
    val title: String,

    @FieldName(name = "subtitle")
    val subtitle: String,

    @FieldName(name = "errorType")
    val errorType: ErrorType,

    @FieldName(name = "button")
    val button: Button? = null

) : Slot() {

    enum class ErrorType {
        DEFAULT,
        NOT_FOUND,
        UPDATE_REQUIRED,
        EMPTY
    }

}
