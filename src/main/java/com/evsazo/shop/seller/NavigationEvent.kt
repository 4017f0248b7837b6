/*
 * Sealed navigation events: either go back, or open the wrapped UrlEvent.
 */
package com.evsazo.shop.seller

import app.url.UrlEvent

/**
 * Event for handling navigation.
 */
sealed class NavigationEvent {
    data object NavigateBack : NavigationEvent()
    data class NavigateUrl(val url: UrlEvent) : NavigationEvent()
}
