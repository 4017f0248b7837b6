package com.evsazo.sdui.client.model

import serialization.FieldName

/**
 * Title and subtitle are plain strings here, not Text values.
 */
data class CollapsableTopBar (
    @FieldName(name = "title") val title: String,
    @FieldName(name = "subtitle") val subtitle: String? = null
) : TopBar()
