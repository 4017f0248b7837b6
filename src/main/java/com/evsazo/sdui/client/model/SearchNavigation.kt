/*
 * Search navigation whose only property, m2HookId, is optional and defaults to null.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class SearchNavigation(
    @Json(name = "m2HookId")
    override val m2HookId: String? = null
) : Navigation()
