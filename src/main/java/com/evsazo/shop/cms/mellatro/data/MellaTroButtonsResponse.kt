/*
 * Holds one button's label, absolute URL target and appearance string.
 */
package com.evsazo.shop.cms.mellatro.data

data class MellaTroButtonsResponse(
    val title: String,
    val absoluteUrl: String,
    val appearance: String
)
