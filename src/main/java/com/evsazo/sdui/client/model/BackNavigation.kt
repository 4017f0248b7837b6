/*
 * A Navigation back, holding a required title string and an optional m2HookId.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class BackNavigation(
    @Json(name = "m2HookId")
    override val m2HookId: String? = null,
    @Json(name = "title")
    val title: String,
) : Navigation()
