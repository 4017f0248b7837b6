package com.evsazo.shop.product.recommendations.addonpage.ui

import adaptive.AdaptiveModal
import adaptive.isDialogLayout
import androidx.compose.runtime.Composable
import app.recommendations.RecommendationsPageDefaults

@Composable
fun RecommendationsScreen(state: RecommendationsState.Content) {
    AdaptiveModal(
        onClose = state.onClose,
        bottomContentPadding = RecommendationsPageDefaults.bottomPadding
    ) {
        // The dialog layout overrides the page's bottom padding, confirmation text style and
        // confirmation top padding. Other layouts keep the RecommendationsPage defaults.
        if (isDialogLayout()) {
            RecommendationsPage(
                state = state,
                pageBottomPadding = RecommendationsPageDefaults.getPageBottomPaddingDialog(),
                confirmationLabelTextStyle = RecommendationsPageDefaults.secondaryTextStyle,
                confirmationLabelTopPadding = RecommendationsPageDefaults.largePadding
            )
        } else {
            RecommendationsPage(
                state = state
            )
        }
    }
}
