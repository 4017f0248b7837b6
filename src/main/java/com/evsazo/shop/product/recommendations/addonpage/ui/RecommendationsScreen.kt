/*
 * Shows the recommendations content in an AdaptiveModal that closes through the state's onClose
 * callback. Inside the modal, RecommendationsPage gets explicit bottom padding, alignment and
 * horizontal padding when isDialogLayout() is true, and its own defaults otherwise.
 */
package com.evsazo.shop.product.recommendations.addonpage.ui

import adaptive.AdaptiveModal
import adaptive.isDialogLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import app.recommendations.RecommendationsPageDefaults

@Composable
internal fun RecommendationsScreen(state: RecommendationsState.Content) {
    // The dialog width is a RecommendationsPageDefaults value wrapped in Dp, so changing that
    // default also changes the modal's dialog width.
    AdaptiveModal(
        onClose = state.onClose,
        dialogWidth = Dp(RecommendationsPageDefaults.INSTANCE.bottomPadding)
    ) {
        // The dialog layout overrides the page's bottom padding, close button alignment and
        // horizontal padding. Other layouts keep the RecommendationsPage defaults.
        if (isDialogLayout()) {
            // getPageBottomPaddingDialog takes currentComposer directly, so this call only works
            // while composing, as it does here.
            RecommendationsPage(
                state = state,
                bottomPadding = Dp(RecommendationsPageDefaults.INSTANCE.getPageBottomPaddingDialog(currentComposer, 0)),
                horizontalAlignment = RecommendationsPageDefaults.INSTANCE.secondaryTextStyle,
                horizontalPadding = Dp(RecommendationsPageDefaults.INSTANCE.largePadding)
            )
        } else {
            RecommendationsPage(
                state = state
            )
        }
    }
}
