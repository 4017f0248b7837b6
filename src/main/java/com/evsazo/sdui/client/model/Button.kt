package com.evsazo.sdui.client.model

import reflect.FieldName

/**
 * text and onClick must always be given. Only buttonStyle may be left out, and it defaults to
 * null.
 */
data class Button(
    @FieldName(name = "buttonStyle") val buttonStyle: ButtonStyle? = null,
    @FieldName(name = "text") val text: Text,
    @FieldName(name = "onClick") val onClick: Event
)
