package com.evsazo.shop.reviews.write.ui

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import review.steps.ErrorStep
import review.steps.InputTextStep
import review.steps.LastStep
import review.steps.PersonalDetailsStep
import review.steps.PreviewStep
import com.evsazo.shop.reviews.write.domain.RateStep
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
 * Renders the review flow for any WriteReviewState; every state, including Loading and Error, gets
 * the same top bar.
 */
@Composable
fun WriteReviewScreen(
    state: WriteReviewState,
    viewModel: ReviewWriteViewModel,
    onClick: (ConfirmClickEvent) -> Unit,
    onInView: (WriteReviewScrollAction) -> Unit,
) {
    // The error view's retry goes through onClick as ConfirmClickEvent.RetryClicked, so it reaches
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
                is WriteReviewState.Error -> ErrorView(onClick = { onClick(ConfirmClickEvent.RetryClicked) })
                is WriteReviewState.Loading -> LoadingIndicator()
            }
        }
    )
}

/**
 * Declared on Content so that screens needing the whole state can be handed this directly.
 */
@Composable
private fun WriteReviewState.Content.ContentState(
    reviewWriteViewModel: ReviewWriteViewModel,
    onClick: (ConfirmClickEvent) -> Unit,
    onInView: (WriteReviewScrollAction) -> Unit,
) {
    // Personal details and preview screens also receive the Content state itself. Rate,
    // recommendation and tag steps skip onClick and call view model methods by reference instead.
    when (val step = currentStep) {
        is ErrorStep -> ErrorStepScreen(step, onClick, onInView)
        is InputTextStep -> {
            // Title and description both arrive as InputTextStep, so the step type, not the class,
            // picks the screen.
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
            ratingState = reviewWriteViewModel.ratingState,
            onRatingChanged = reviewWriteViewModel::onRatingChanged,
            onNextClicked = reviewWriteViewModel::onRatingNextClicked,
            onInView = onInView,
        )

        is RecommendationStep -> RecommendationStepScreen(
            step = step,
            recommendationState = reviewWriteViewModel.recommendationState,
            onNextClicked = reviewWriteViewModel::onRecommendationNextClicked,
            onRecommendationChanged = reviewWriteViewModel::onRecommendationChanged,
            onInView = onInView,
        )

        is StartStep -> StartStepScreen(step, onClick, onInView)

        is TagStep -> {
            // Pros and cons share TagStepScreen and identical view model callbacks. Only the
            // suggestions list passed in differs.
            when (step.type) {
                TagStep.Type.REVIEW_SUGGESTIONS_PROS -> {
                    TagStepScreen(
                        tagStep = step,
                        suggestions = reviewWriteViewModel.prosSuggestions,
                        onNextClicked = reviewWriteViewModel::onTagNextClicked,
                        onSkipClicked = reviewWriteViewModel::onTagSkipClicked,
                        onTagToggled = reviewWriteViewModel::onTagToggled,
                        onOpenAddDialogClicked = reviewWriteViewModel::onOpenAddDialogClicked,
                        onInView = onInView,
                    )
                }

                TagStep.Type.REVIEW_SUGGESTIONS_CONS -> {
                    TagStepScreen(
                        tagStep = step,
                        suggestions = reviewWriteViewModel.consSuggestions,
                        onNextClicked = reviewWriteViewModel::onTagNextClicked,
                        onSkipClicked = reviewWriteViewModel::onTagSkipClicked,
                        onTagToggled = reviewWriteViewModel::onTagToggled,
                        onOpenAddDialogClicked = reviewWriteViewModel::onOpenAddDialogClicked,
                        onInView = onInView,
                    )
                }

                else -> {}
            }
        }

        else -> {}
    }
}
