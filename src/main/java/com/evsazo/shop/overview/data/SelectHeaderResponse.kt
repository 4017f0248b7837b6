/*
 * Header block with an optional title and an optional list of entries.
 */
package com.evsazo.shop.overview.data

data class SelectHeaderResponse(
        val title: String?,
        val entries: List<SelectHeaderEntryResponse>?
)
