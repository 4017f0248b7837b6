/*
 * Groups the title, description and action strings that CompatibilityResponse may carry as
 * compatibilityUI.
 */
package com.evsazo.shop.update.compatibility

data class CompatibilityUIResponse(
    val title: String,
    val description: String,
    val action: String,
)
