/*
 * Models the three screen states; Error carries callbacks the error page invokes for retrying or
 * closing.
 */
package com.evsazo.shop.product.specifications.ui

import app.specifications.ui.SpecificationsPageState

sealed class UiState {
    data object Loading : UiState()
    data class Error(val onClose: () -> Unit, val onRetry: () -> Unit) : UiState()
    data class Content(
        val specifications: SpecificationsPageState,
    ) : UiState()
}
