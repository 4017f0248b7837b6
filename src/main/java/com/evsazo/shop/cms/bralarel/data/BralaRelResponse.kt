/*
 * Carries optional headings, three required display strings and a list of cards.
 */
package com.evsazo.shop.cms.bralarel.data

data class BralaRelResponse(
    val title: String?,
    val subtitle: String?,
    val displayMode: String,
    val imageRatio: String,
    val backgroundColor: String,
    val cards: List<InformationCardResponse>,
)
