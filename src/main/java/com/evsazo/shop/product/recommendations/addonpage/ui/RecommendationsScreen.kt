package com.evsazo.shop.product.recommendations.addonpage.ui

import adaptive.AdaptiveModal
import adaptive.isDialogLayout
import androidx.compose.runtime.Composable
import app.recommendations.RecommendationsPageDefaults

@Composable
internal fun RecommendationsScreen(state: RecommendationsState.Content) {
    AdaptiveModal(
        onClose = state.onClose,
        dialogWidth = RecommendationsPageDefaults.dialogWidth
    ) {
        // The dialog layout overrides the page's bottom padding, close button alignment and
        // horizontal padding. Other layouts keep the RecommendationsPage defaults.
        if (isDialogLayout()) {
            RecommendationsPage(
                state = state,
                bottomPadding = RecommendationsPageDefaults.pageBottomPaddingDialog,
                horizontalAlignment = RecommendationsPageDefaults.secondaryTextStyle,
                horizontalPadding = RecommendationsPageDefaults.largePadding
            )
        } else {
            RecommendationsPage(
                state = state
            )
        }
    }
}
