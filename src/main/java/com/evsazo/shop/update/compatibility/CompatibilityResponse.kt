/*
 * Holds a compatibility status, which defaults to UNKNOWN, plus optional, nullable UI text.
 */
package com.evsazo.shop.update.compatibility

data class CompatibilityResponse(
    val compatibilityStatus: CompatibilityStatusResponse = CompatibilityStatusResponse.UNKNOWN,
    val compatibilityUI: CompatibilityUIResponse?,
)
