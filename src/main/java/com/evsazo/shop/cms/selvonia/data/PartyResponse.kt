/*
 * Combines optional texts, a display mode, an optional DsaResponse, and a card list.
 */
package com.evsazo.shop.cms.selvonia.data

data class PartyResponse(
    val title: String?,
    val subtitle: String?,
    val displayMode: String,
    val dsa: DsaResponse?,
    val cards: List<PartyCardResponse>,
)
