/*
 * User actions the screen reports: going back, choosing a product, tapping a product's wishlist
 * icon, answering a push opt-in prompt and switching the feed view type.
 */
package com.evsazo.shop.valdenor.ui

import app.notifications2.NotificationButtonAction
import valdenor.FeedViewType

sealed class UiEvent {
    data object Back : UiEvent()

    data class ProductSelected(
        val productId: String,
    ) : UiEvent()

    data class WishListIconClick(val productId: String) : UiEvent()

    data class PushOptInClick(val click: NotificationButtonAction) : UiEvent()

    data class ChangeViewType(val viewType: FeedViewType) : UiEvent()
}
