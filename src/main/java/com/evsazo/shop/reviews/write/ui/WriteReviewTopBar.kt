/*
 * Picks the top bar for the review-writing screen from the state and sends each button press to
 * onClick as a WriteReviewClick. The branches are checked in order: error step, first step, last
 * step, any other content step, and then non-content states. Loading and Error fall to the final
 * branch, which shows only a close button sending UnselectedClick.
 */
package com.evsazo.shop.reviews.write.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import buttons.BackButton
import buttons.CloseButton
import review.steps.ErrorStep
import app.theme.Palette as Colors
import app.tooling.themedColor
import topbar.ProgressTopBar
import topbar.TopBar as TopAppBar

@Composable
internal fun WriteReviewTopBar(state: WriteReviewState, onClick: (WriteReviewClick) -> Unit) {
    // The error step is tested first, so it gets a close-only bar sending UnselectedClick even if
    // it is also the first or last step.
    if (state is WriteReviewState.Content && state.currentStep is ErrorStep)
        TopAppBar(
            showDivider = false,
            actions = {
                CloseButton(
                    onClick = { onClick(WriteReviewClick.UnselectedClick) })
            })
    else if (state is WriteReviewState.Content && state.isFirstStep)
        // The first step's close sends CloseClick, while the error and last steps send
        // UnselectedClick.
        TopAppBar(
            showDivider = false,
            navigationIcon = {
                BackButton(onClick = { onClick(WriteReviewClick.PreviousClick) })
            },
            actions = {
                CloseButton(
                    onClick = { onClick(WriteReviewClick.CloseClick) })
            })
    else if (state is WriteReviewState.Content && state.isLastStep)
        // The last step offers no back button and uses a highlighted background chosen by
        // themedColor from highlight and highlightDark.
        TopAppBar(
            showDivider = false,
            actions = {
                CloseButton(
                    onClick = { onClick(WriteReviewClick.UnselectedClick) })
            }, backgroundColor = themedColor(Colors.highlight, Colors.highlightDark),
        )
    else if (state is WriteReviewState.Content) {
        // Middle steps show the progress fraction, with the formatted step label used as the
        // accessibility description.
        ProgressTopBar(
            progress = state.progress,
            onBackPressed = { onClick(WriteReviewClick.PreviousClick) },
            onClosePressed = { onClick(WriteReviewClick.CloseClick) },
            contentDescription = state.stepLabel.format(LocalContext.current).toString()
        )
    } else
        TopAppBar(
            showDivider = false,
            actions = {
                CloseButton(
                    onClick = { onClick(WriteReviewClick.UnselectedClick) })
            })
}
