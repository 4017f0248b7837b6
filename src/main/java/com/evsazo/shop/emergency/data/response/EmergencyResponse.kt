/*
 * Holds an emergency notice: optional urgency, visibility flag, message, title.
 */
package com.evsazo.shop.emergency.data.response

data class EmergencyResponse(
    val urgency: String?,
    val isDisplayed: Boolean,
    val message: String,
    val title: String
)
