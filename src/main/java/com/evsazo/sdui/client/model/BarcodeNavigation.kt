/*
 * Navigation subtype whose only field, m2HookId, is optional and defaults to null.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class BarcodeNavigation(
    @Json(name = "m2HookId") override val m2HookId: String? = null,
) : Navigation()
