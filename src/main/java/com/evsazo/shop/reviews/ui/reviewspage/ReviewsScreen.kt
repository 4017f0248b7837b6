/*
 * Renders a paged reviews list from a view model. ReviewsScreen reads the view model's state and a
 * flow of scroll positions, then picks a top bar and one of a content, error or loading body. Taps
 * become ReviewsPageEvent2 values sent through onClickEvent. Opening a review and asking for the
 * next page become ReviewsPageEvent values sent through onActionEvent. ReviewContent lays out an
 * optional header, one item per review, and a trailing loader item that depends on the paging
 * status.
 */
package com.evsazo.shop.reviews.ui.reviewspage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.feed.ErrorView
import app.feed.LoadingIndicator
import app.reviews.card.ReviewItem
import app.reviews.card.ReviewItemFeedback
import app.strings.R
import buttons.BackButton
import shop.compose.material.ShopScaffold
import shop.compose.material.Divider
import app.tooling.clickableWithRipple
import topbar.TopBar

@Composable
fun ReviewsScreen(reviewsViewModel: ReviewsViewModel, onBackClick: () -> Unit = {}) {
    val state = reviewsViewModel.state
    val listState = rememberLazyListState()
    // Starting from null means nothing scrolls until the actions flow emits; after that, the last
    // emitted index is held as state across recompositions.
    val scroll by reviewsViewModel.actions.collectAsState(initial = null)

    // Scroll the list to the position emitted by the view model.
    scroll?.let { pageIndex ->
        LaunchedEffect(key1 = pageIndex) {
            // The effect is keyed on the index, so it runs once per new value; emitting the same
            // index again leaves the state unchanged and does not scroll a second time.
            listState.scrollToItem(pageIndex)
        }
    }

    ShopScaffold(
        modifier = Modifier.semantics { contentDescription = "ReviewsScreen" },
        topBar = {
            ReviewsTopBar(
                state,
                onBackClick,
                reviewsViewModel::onClickEvent
            )
        }
    ) {
        // Because state is a local val, the Content branch smart-casts it and can pass it straight
        // to ReviewContent.
        when (state) {
            is ReviewsPageState.Content -> {
                ReviewContent(
                    content = state,
                    onClick = reviewsViewModel::onClickEvent,
                    onAction = reviewsViewModel::onActionEvent,
                    listState
                )
            }
            // Retry goes through the same onClickEvent path as other taps, carrying OnRetryLoad.
            ReviewsPageState.ErrorState -> ErrorView {
                reviewsViewModel.onClickEvent(ReviewsPageEvent2.OnRetryLoad)
            }
            ReviewsPageState.LoadingState -> LoadingIndicator()
        }
    }
}

@Composable
fun ReviewsTopBar(reviewsState: ReviewsPageState, onBackClick: () -> Unit, onClick: (ReviewsPageEvent2) -> Unit) {
    TopBar(
        title = stringResource(R.string.write_review_title),
        navigationIcon = { BackButton(onBackClick) },
        actions = {
            if ((reviewsState as? ReviewsPageState.Content)?.writeReviewLink != null) {
                // The button appears only when the state is Content with a non-null
                // writeReviewLink, so loading and error states show no action; the tap sends
                // OnWriteReview without passing the link itself.
                EditButton {
                    onClick(ReviewsPageEvent2.OnWriteReview)
                }
            }
        }
    )
}

@Composable
private fun EditButton(onWriteReview: () -> Unit) {
    IconButton(onClick = onWriteReview) {
        Icon(Icons.Filled.Edit, contentDescription = null)
    }
}

@Composable
private fun ReviewContent(
    content: ReviewsPageState.Content,
    onClick: (ReviewsPageEvent2) -> Unit = {},
    onAction: (ReviewsPageEvent) -> Unit = {},
    listState: LazyListState = rememberLazyListState()
) {
    LazyColumn(state = listState) {
        // hasContent is an extension declared in the Content companion scope, so it can only be
        // called inside with on that companion. When it is false, no header item is added at all.
        if (with(ReviewsPageState.Content) { content.hasContent() }) {
            item {
                Box {
                    Column {
                        // Each header part is optional; the sort row is shown only when there are
                        // sort options.
                        content.averageRatingHeader?.let { ReviewAverageRatingHeader(it) }
                        if (content.sortOptions.isNotEmpty()) {
                            ReviewsSortOptions(content.sortOptions, onClick, modifier = Modifier.padding(top = 16.dp))
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        Divider()
                    }
                }
            }
        }
        // Keys come from review.id, so ids must be unique within reviews, because LazyColumn
        // rejects duplicate keys; the product tap does nothing for a review without an
        // inheritedProduct.
        itemsIndexed(
            items = content.reviews,
            key = { _, review -> review.id },
            contentType = { _, _ -> null }
        ) { index, review ->
            ReviewItem(
                review,
                onProductClick = {
                    review.inheritedProduct?.let { onClick(ReviewsPageEvent2.OpenInheritedProduct(it)) }
                },
                onReviewClick = { onAction(ReviewsPageEvent.OnVerifiedReviewViewed(review)) }
            ) {
                // Each feedback tap sends the review id wrapped in one of three ReviewFeedback
                // types.
                ReviewItemFeedback(
                    review = review,
                    onThumbsUpClick = { onClick(ReviewsPageEvent2.ReviewFeedback.PositiveFeedback(review.id)) },
                    onThumbsDownClick = { onClick(ReviewsPageEvent2.ReviewFeedback.NegativeFeedback(review.id)) },
                    onInappropriateClick = { onClick(ReviewsPageEvent2.ReviewFeedback.InappropriateFeedback(review.id)) },
                )
            }
            // Dividers go only between reviews: with 3 reviews, lastIndex is 2, so dividers follow
            // indexes 0 and 1.
            if (index < content.reviews.lastIndex) {
                Divider()
            }
        }
        // Available and Loading both add the spinner item, while LastPage adds nothing, which ends
        // the list.
        when (content.loadMoreReviewsStatus) {
            is PagingState.Available, is PagingState.Loading -> item {
                // In this file, the next page is requested only by tapping this row; tapping it
                // while Loading sends nothing, so repeated taps cannot queue a second LoadMore.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableWithRipple {
                            // Only an available status can request the next page.
                            if (content.loadMoreReviewsStatus == PagingState.Available) {
                                onAction(ReviewsPageEvent.LoadMore)
                            }
                        },
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // The same spinner shows for both statuses, so it does not tell the user
                    // whether a load is already running.
                    CircularProgressIndicator(
                        modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                    )
                }
            }
            is PagingState.LastPage -> {}
        }
    }
}
