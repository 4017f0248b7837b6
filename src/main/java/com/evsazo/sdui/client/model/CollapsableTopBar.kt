/*
 * Top bar kind with a required title string and an optional subtitle.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class CollapsableTopBar (
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String? = null
) : TopBar()
