/*
 * Top bar with plain-string title and subtitle, both optional and null by default.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class SimpleTopBar(
    @Json(name = "title")
    val title: String? = null,

    @Json(name = "subtitle")
    val subtitle: String? = null
) : TopBar()
