/*
 * Holds a countdown's due date as a raw string, plus an optional style.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class CountDownTimer(
    @Json(name = "dueDate")
    val dueDate: String,
    @Json(name = "style")
    val style: TextStyle? = null
)
