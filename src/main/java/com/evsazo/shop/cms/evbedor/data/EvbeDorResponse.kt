/*
 * Holds a required title and an optional subtitle that may be null.
 */
package com.evsazo.shop.cms.evbedor.data

data class EvbeDorResponse(
    val title: String,
    val subtitle: String?,
)
