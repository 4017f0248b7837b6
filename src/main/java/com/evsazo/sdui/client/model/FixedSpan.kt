/*
 * Span type that fixes a column count, read from "columnCount".
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class FixedSpan(

    @Json(name = "columnCount")
    val columnCount: Int

) : SpanType()
