/*
 * Navigation requests: open one product's details by its id, or go back.
 */
package com.evsazo.shop.valdenor.ui

sealed class NavigationEvent {
    data class OpenProductDetails(val productId: String) : NavigationEvent()

    data object NavigateBack : NavigationEvent()
}
