package com.evsazo.sdui.client.model

import reflect.Name

/**
 * dueDate stays an unparsed String here; style defaults to null.
 */
data class CountDownTimer(
    @Name(name = "dueDate")
    val dueDate: String,
    @Name(name = "style")
    val style: TextStyle? = null
)
