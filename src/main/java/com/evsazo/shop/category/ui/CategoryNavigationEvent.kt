package com.evsazo.shop.category.ui

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.navigation.model.NavigationItem

/**
 * What the category tree's screen sends to its view model (ScreenState) and what the view model
 * asks of the screen (Action).
 */
sealed class CategoryNavigationEvent {

    sealed class ScreenState : CategoryNavigationEvent() {
        data class Item(
            val navigationItem: NavigationItem,
            val tracking: AdobeAnalyticsPayload?,
        ) : ScreenState()

        data object TryAgain : ScreenState()
    }

    sealed class Action : CategoryNavigationEvent() {
        data class NavigateToUrl(
            val url: String,
            val tracking: AdobeAnalyticsPayload?,
        ) : Action()

        data object NavigateUp : Action()
    }
}
