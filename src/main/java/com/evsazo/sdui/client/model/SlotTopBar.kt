/*
 * Top bar variant whose items each point at a slot by id.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class SlotTopBar(
    @Json(name = "items") val items: List<TopBarItem>
) : TopBar()
