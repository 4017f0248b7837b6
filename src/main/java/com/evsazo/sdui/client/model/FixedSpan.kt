package com.evsazo.sdui.client.model

import reflect.FieldName

/**
 * A SpanType that carries an explicit columnCount, unlike FullWidthSpan, which holds nothing.
 */
data class FixedSpan(

    @FieldName(name = "columnCount")
    val columnCount: Int

) : SpanType()
