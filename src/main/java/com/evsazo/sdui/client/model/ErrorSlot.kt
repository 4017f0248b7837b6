/*
 * Error slot built by Moshi from JSON, each key matching its property. Title, subtitle and
 * errorType have no defaults, while paddings, inView and button may be null.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class ErrorSlot(

    @Json(name = "id")
    override val id: String,

    @Json(name = "paddings")
    override val paddings: Paddings? = null,

    @Json(name = "inView")
    override val inView: Event? = null,

    @Json(name = "title")
    val title: String,

    @Json(name = "subtitle")
    val subtitle: String,

    @Json(name = "errorType")
    val errorType: ErrorType,

    @Json(name = "button")
    val button: Button? = null

) : Slot() {

    /**
     * Four error kinds; JSON values must match these constant names.
     */
    enum class ErrorType {
        DEFAULT,
        NOT_FOUND,
        UPDATE_REQUIRED,
        EMPTY
    }

}
