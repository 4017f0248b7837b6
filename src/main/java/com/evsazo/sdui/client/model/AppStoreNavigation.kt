/*
 * A Navigation to the app store, holding only the optional m2HookId.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class AppStoreNavigation(
    @Json(name = "m2HookId")
    override val m2HookId: String? = null
) : Navigation()
