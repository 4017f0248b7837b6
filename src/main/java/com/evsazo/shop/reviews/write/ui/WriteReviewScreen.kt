/*
 * Renders the write-review screen as a scaffold with a top bar, and picks the body from the state.
 * For the Content state, the current step is handed to a composable made for that step. Every
 * rendered step gets the in-view analytics callback. Rate, recommendation and tag steps are wired
 * straight to view-model state and methods rather than to onClick. Step kinds or subtypes without
 * a branch draw an empty body.
 */
package com.evsazo.shop.reviews.write.ui

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import review.steps.ErrorStep
import review.steps.InputTextStep
import review.steps.LastStep
import review.steps.PersonalDetailsStep
import review.steps.PreviewStep
import review.steps.RateStep
import app.analytics.adobe.AdobeAnalyticsState
import review.steps.RecommendationStep
import review.steps.StartStep
import review.steps.TagStep
import app.review.tags.TagStepScreen
import app.reviews.description.DescriptionStepScreen
import app.feed.ErrorView
import app.feed.LoadingIndicator
import app.profile.PersonalDetailsStepScreen
import fendelix.renderRateStep
import reviews.write.recommendation.RecommendationStepScreen
import reviews.write.steps.ErrorStepScreen
import reviews.write.steps.LastStepScreen
import reviews.write.steps.PreviewStepScreen
import reviews.write.steps.StartStepScreen
import title.TitleStepScreen

/**
 * Loading shows a spinner, Error shows the error view and Content goes to ContentState. The top
 * bar receives the same state and onClick in all three cases.
 */
@Composable
internal fun WriteReviewScreen(
    state: WriteReviewState,
    viewModel: ReviewWriteViewModel,
    onClick: (WriteReviewClick) -> Unit,
    onInView: (AdobeAnalyticsState) -> Unit,
) {
    // The error view's retry goes through onClick as WriteReviewClick.RetryClick, so it reaches
    // the same handler as other confirm clicks.
    Scaffold(
        topBar = {
            WriteReviewTopBar(
                state = state,
                onClick = onClick,
            )
        },
        content = {

            when (state) {
                is WriteReviewState.Content -> state.ContentState(viewModel, onClick, onInView)
                is WriteReviewState.Error -> ErrorView(onClick = { onClick(WriteReviewClick.RetryClick) })
                is WriteReviewState.Loading -> LoadingIndicator()
            }
        }
    )
}

/**
 * This is an extension on Content so that it can read currentStep directly. It also passes itself
 * as this to the personal-details and preview screens, which take the content state as an
 * argument.
 */
@Composable
private fun WriteReviewState.Content.ContentState(
    reviewWriteViewModel: ReviewWriteViewModel,
    onClick: (WriteReviewClick) -> Unit,
    onInView: (AdobeAnalyticsState) -> Unit,
) {
    // The step is captured in a val so that the smart cast holds inside each branch. Any step
    // class not matched here falls to else and leaves the body empty.
    when (val step = currentStep) {
        is ErrorStep -> ErrorStepScreen(step, onClick, onInView)
        is InputTextStep -> {
            // Title and description steps share the InputTextStep class and are told apart by
            // type. Any other type renders nothing.
            when (step.type) {
                InputTextStep.StepType.REVIEW_TITLE -> TitleStepScreen(step, reviewWriteViewModel, onClick, onInView)
                InputTextStep.StepType.REVIEW_DESCRIPTION -> DescriptionStepScreen(
                    step,
                    reviewWriteViewModel,
                    onClick,
                    onInView
                )

                else -> {}
            }
        }

        is LastStep -> LastStepScreen(step, onClick, onInView)
        is PersonalDetailsStep -> PersonalDetailsStepScreen(
            step,
            reviewWriteViewModel,
            onClick,
            this,
            onInView
        )

        is PreviewStep -> PreviewStepScreen(step, reviewWriteViewModel, onClick, this, onInView)
        is RateStep -> renderRateStep(
            step = step,
            state = reviewWriteViewModel.ratingState,
            onRatingChanged = reviewWriteViewModel::setRating,
            onRatingNextClicked = reviewWriteViewModel::trackRating,
            onInView = onInView,
        )

        is RecommendationStep -> RecommendationStepScreen(
            step = step,
            state = reviewWriteViewModel.recommendationState,
            onNextClicked = reviewWriteViewModel::trackRecommendation,
            onRecommendationChanged = reviewWriteViewModel::setRecommendation,
            onInView = onInView,
        )

        is StartStep -> StartStepScreen(step, onClick, onInView)

        is TagStep -> {
            // The pros and cons screens use the same TagStepScreen and the same view-model
            // callbacks. They differ only in which suggestions state they read.
            when (step.type) {
                TagStep.TagType.REVIEW_SUGGESTIONS_PROS -> {
                    TagStepScreen(
                        step = step,
                        state = reviewWriteViewModel.prosSuggestions,
                        onNextClicked = reviewWriteViewModel::showSuggestions,
                        onSkipClicked = reviewWriteViewModel::hideSuggestions,
                        onTagToggled = reviewWriteViewModel::removeTag,
                        onOpenAddDialogClicked = reviewWriteViewModel::clearSuggestions,
                        onInView = onInView,
                    )
                }

                TagStep.TagType.REVIEW_SUGGESTIONS_CONS -> {
                    TagStepScreen(
                        step = step,
                        state = reviewWriteViewModel.consSuggestions,
                        onNextClicked = reviewWriteViewModel::showSuggestions,
                        onSkipClicked = reviewWriteViewModel::hideSuggestions,
                        onTagToggled = reviewWriteViewModel::removeTag,
                        onOpenAddDialogClicked = reviewWriteViewModel::clearSuggestions,
                        onInView = onInView,
                    )
                }

                else -> {}
            }
        }

        else -> {}
    }
}
