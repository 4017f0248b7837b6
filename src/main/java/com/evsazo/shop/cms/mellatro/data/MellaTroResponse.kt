/*
 * Requires title, image URL and color; subtitle, paragraph and button list are nullable.
 */
package com.evsazo.shop.cms.mellatro.data

data class MellaTroResponse(
    val title: String,
    val subtitle: String?,
    val imageUrl: String,
    val backgroundColor: String,
    val paragraph: String?,
    val buttons: List<MellaTroButtonsResponse>?
)
