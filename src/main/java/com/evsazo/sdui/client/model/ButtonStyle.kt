package com.evsazo.sdui.client.model

import serialization.FieldName

/**
 * Both colours default to null, so either may be left out independently.
 */
data class ButtonStyle (
    @FieldName(name = "backgroundColor") val backgroundColor: SDUIColor? = null,
    @FieldName(name = "borderColor") val borderColor: SDUIColor? = null
)
