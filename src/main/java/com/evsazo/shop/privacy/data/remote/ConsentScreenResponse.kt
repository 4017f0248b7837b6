/*
 * Copies consent-screen text one for one into the domain ConsentScreenLabels.
 */
package com.evsazo.shop.privacy.data.remote

import app.consent.ConsentScreenLabels

data class ConsentScreenResponse(
    val title: String,
    val description: String,
    val acceptAllButtonLabel: String,
    val selectButtonLabel: String?,
    val rejectAllButtonLabel: String
) {
    /**
     * Only selectButtonLabel may be null, and a null passes through unchanged.
     */
    fun toScreenLabels() = ConsentScreenLabels(
        title = title,
        description = description,
        acceptAllButtonLabel = acceptAllButtonLabel,
        selectButtonLabel = selectButtonLabel,
        rejectAllButtonLabel = rejectAllButtonLabel
    )
}
