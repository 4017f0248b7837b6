/*
 * Carries a section's layout settings and its theme cards; unlike EvbeDorResponse, the title here
 * may be null.
 */
package com.evsazo.shop.cms.mivano.data

data class MivaNoResponse(
    val title: String?,
    val subtitle: String?,
    val contained: Boolean,
    val imageRatio: String,
    val backgroundColor: String,
    val displayMode: String,
    val cards: List<ThemeCardResponse>,
)
