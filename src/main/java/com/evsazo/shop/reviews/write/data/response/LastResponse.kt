/*
 * Payload subtype holding just a title, a subtitle and an action-button label, none of them
 * nullable.
 */
package com.evsazo.shop.reviews.write.data.response

data class LastResponse(
    override val title: String,
    val subtitle: String,
    val actionButtonLabel: String
) : ContentResponse(title)
