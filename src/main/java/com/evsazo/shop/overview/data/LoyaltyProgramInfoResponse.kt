/*
 * Response shape of a loyalty program entry: an optional title and icon, and a required action.
 */
package com.evsazo.shop.overview.data

data class LoyaltyProgramInfoResponse(
        val title: String?,
        val icon: IconResponse?,
        val action: ActionResponse
) {
    data class IconResponse(val referenceType: String, val reference: String)
    data class ActionResponse(val type: String, val action: String)
}
