/*
 * Error payload subtype that passes its title to ContentResponse; the image is the only field that
 * may be null.
 */
package com.evsazo.shop.reviews.write.data.response

data class ErrorResponse(
    override val title: String,
    val description: String,
    val image: String?,
    val warningTitle: String,
    val warningText: String,
    val warningLevel: String,
    val nextButtonLabel: String
) : ContentResponse(title)
