/*
 * Converts a loyalty program response into an AppAction by turning icon references into category
 * lists and the action type into a navigation action that carries tracking data.
 */
package com.evsazo.shop.overview.data

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import actions.AppAction

// Only icons bundled with the app ("LOCAL") map to categories.
private fun mapIconCategories(icon: LoyaltyProgramInfoResponse.IconResponse): List<AppAction.LoyaltyCategory>? {
    return when {
        icon.referenceType != "LOCAL" -> null
        icon.reference == "LOYALTY_COIN" -> listOf(AppAction.LoyaltyCategory.COIN)
        icon.reference == "LOYALTY_GIFT" -> listOf(AppAction.LoyaltyCategory.GIFT)
        // ALL expands to four categories in a fixed order.
        icon.reference == "ALL" -> listOf(AppAction.LoyaltyCategory.DELIVERY, AppAction.LoyaltyCategory.COIN, AppAction.LoyaltyCategory.SELECT_DEALS_BOX, AppAction.LoyaltyCategory.RETURN)
        icon.reference == "SELECT_DEALS" -> listOf(AppAction.LoyaltyCategory.SELECT_DEALS_BOX)
        else -> null
    }
}

private fun mapAction(action: LoyaltyProgramInfoResponse.ActionResponse, trackingData: Map<String, String>?): AppAction.NavigationAction {
    // Only the exact string URL gives a URL action, so "url" or any other type becomes NATIVE;
    // null tracking data becomes an empty map.
    return AppAction.NavigationAction(
            if (action.type == "URL") AppAction.ActionType.URL else AppAction.ActionType.NATIVE,
            action.action,
            trackingData ?: mapOf()
    )
}

fun LoyaltyProgramInfoResponse.toUiModel(payload: AdobeAnalyticsPayload?) =
        AppAction(
                title = title,
                categories = icon?.let { mapIconCategories(it) },
                action = mapAction(action, payload?.contextDataNonNull)
        )
