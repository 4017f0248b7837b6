/*
 * Drives a product's reviews screen: it reads the product id and an optional review id to scroll
 * to from the saved state, loads the first page of reviews on creation, and appends further pages
 * on LoadMore events. Screen state lives in a Compose mutableStateOf read through state. One-off
 * effects such as navigation and error or login dialogs go out on uiEvents, and scroll positions
 * go out on actions. UI input enters through onActionEvent, onClickEvent and onFeedbackSelected,
 * while sorting, retry and logout all restart from the first page. Every load goes through
 * loadReviewsPage, which keeps at most one fetch running in loadJob.
 */
package com.evsazo.shop.reviews.ui.reviewspage

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evsazo.shop.reviews.ui.feedback.FailedToGiveFeedbackException
import com.evsazo.shop.reviews.ui.feedback.LoginIsRequiredException
import com.evsazo.shop.reviews.ui.reviewspage.ReviewsPageEffect.DialogEffect.ShowGenericError
import com.evsazo.shop.reviews.ui.reviewspage.ReviewsPageEffect.DialogEffect.ShowLogin
import com.evsazo.shop.reviews.ui.reviewspage.ReviewsPageEffect.NavigateTo
import com.evsazo.shop.reviews.ui.reviewspage.ReviewsPageEvent2.OnRetryLoad
import com.evsazo.shop.reviews.ui.reviewspage.ReviewsPageEvent2.OnSortOption
import com.evsazo.shop.reviews.ui.reviewspage.ReviewsPageEvent2.OnWriteReview
import com.evsazo.shop.reviews.ui.reviewspage.ReviewsPageEvent2.OpenInheritedProduct
import com.evsazo.shop.reviews.ui.reviewspage.ReviewsPageEvent2.ReviewFeedback
import dispatchers.AppDispatchers
import lifecycle.events.Event2 as Event
import feedback.FeedbackType
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation4.Destination
import app.reviews.feedback2.ReviewFeedbackUseCase
import app.review.model.Review
import app.review.model.ReviewsPage
import app.review.model.ReviewSortOption
import reviews.ReviewsAnalytics
import reviewsdata.ReviewsDataSource
import app.session.SessionManager
import kotlin.math.ceil

class ReviewsViewModel(
    savedStateHandle: SavedStateHandle,
    private val reviewsTracker: ReviewsAnalytics,
    private val reviewsRepository: ReviewsDataSource,
    private val sendFeedbackAndGetUpdatedReviewsInteractor: ReviewFeedbackUseCase,
    sessionManager: SessionManager
) : ViewModel() {

    /**
     * Required navigation argument; construction fails with IllegalArgumentException when the key
     * is absent.
     */
    private val productId = savedStateHandle.get<String>("reviewProductId")
        ?: throw IllegalArgumentException("Wishlist arguments should not be null")
    /**
     * Optional review to scroll to; handleFirstPage reads it through getContentIfNotHandled and
     * scrolls only when that yields a value.
     */
    private val reviewId: Event<String>? = savedStateHandle.get<String>("reviewId")?.let { Event(it)  }
    /**
     * Current sort option, null until the user picks one. Its value is passed as the reviewId
     * argument of every fetch, and it decides which option loadInitialReviews marks as selected.
     */
    private var selectedReview: ReviewSortOption? = null
    /**
     * Ensures trackVerifiedReviewsView fires at most once per ViewModel.
     */
    private var reviewTracked = false
    /**
     * Number of pages of DEFAULT_PAGE_SIZE, set from totalResults when the first page arrives.
     */
    private var pageCount = 0
    /**
     * Count of pages loaded beyond the first; loadInitialReviews resets it and appendMoreReviews
     * increments it.
     */
    private var currentPage = 0
    /**
     * Handle of the running fetch; loadReviewsPage and selectReview treat null or completed as
     * idle.
     */
    private var loadJob: Job? = null
    /**
     * Carries list scroll positions. With no replay and a one-slot buffer that drops the oldest
     * value, tryEmit always succeeds. A position emitted while nobody collects is lost, and a slow
     * collector sees only the latest one.
     */
    private val actionChannel = MutableSharedFlow<Int>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val actions: Flow<Int> = actionChannel
    /**
     * Same buffering as actionChannel, used for one-off navigation and dialog effects.
     */
    private val uiEventChannel = MutableSharedFlow<ReviewsPageEffect>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val uiEvents: Flow<ReviewsPageEffect> = uiEventChannel
    /**
     * Starts in LoadingState and is written only by updateState; Compose readers of state
     * recompose on each change.
     */
    private val reviewsState = mutableStateOf<ReviewsPageState>(ReviewsPageState.LoadingState)

    val state: ReviewsPageState
        get() = reviewsState.value

    private fun updateState(newState: ReviewsPageState) {
        reviewsState.value = newState
    }


    /**
     * Example: 25 results give pageCount 3. After the first page, currentPage is 0, so the status
     * is Available. After two appends, currentPage is 2, 2 < 2 fails, and the status is LastPage.
     * With 0 results, pageCount is 0 and the first page is already LastPage.
     */
    private fun currentPagingStatus() = if (currentPage < pageCount - 1) {
        PagingState.Available
    } else {
        PagingState.LastPage
    }

    init {
        loadInitialReviews()
        observeSession(sessionManager)
    }

    /**
     * Restarts from page 0 with the current sort option. If Content is shown, onStart keeps it but
     * clears its reviews, sets loadMoreReviewsStatus to Loading and re-marks as selected the
     * options whose value equals selectedReview's value. From Loading or Error it shows
     * LoadingState.
     */
    private fun loadInitialReviews() {
        loadReviewsPage(
            page = 0,
            reviewId = selectedReview?.value,
            onStart = {
                currentPage = 0
                val newState = when (val currentState = state) {
                    ReviewsPageState.LoadingState, ReviewsPageState.ErrorState -> ReviewsPageState.LoadingState
                    is ReviewsPageState.Content -> {
                        val sortOptions = currentState.sortOptions.map {
                            val selected = it.value == selectedReview?.value
                            it.copy(selected = selected)
                        }
                        currentState.copy(loadMoreReviewsStatus = PagingState.Loading, sortOptions = sortOptions, reviews = emptyList())
                    }
                }
                updateState(newState)
            },
            onSuccess = { reviewsInfo ->
                handleFirstPage(reviewsInfo)
            },
            onError = { throwable ->
                updateState(ReviewsPageState.ErrorState)
                Logger.error(throwable, "Error while loading reviews initially")
            }
        )
    }

    private fun loadMoreReviews() {
        // Does nothing once the last page is reached, so repeated LoadMore events at the list end
        // make no request.
        if (currentPagingStatus() is PagingState.Available) {
            // The value passed as page is (currentPage + 1) × DEFAULT_PAGE_SIZE, which is 10 after
            // the first page and 20 after the second; the initial load passes 0.
            val page = currentPage * DEFAULT_PAGE_SIZE + DEFAULT_PAGE_SIZE
            // On failure, an error dialog is emitted. Because currentPage is unchanged, the status
            // returns to Available, and the next LoadMore repeats the same request.
            loadReviewsPage(
                page = page,
                reviewId = selectedReview?.value,
                onStart = {
                    val newState = when (val currentState = state) {
                        is ReviewsPageState.Content -> currentState.copy(loadMoreReviewsStatus = PagingState.Loading)
                        ReviewsPageState.LoadingState, ReviewsPageState.ErrorState -> ReviewsPageState.LoadingState
                    }
                    updateState(newState)
                },
                onSuccess = { reviewsResult ->
                    appendMoreReviews(reviewsResult)
                },
                onError = {
                    uiEventChannel.tryEmit(ShowGenericError)
                    val newState = when (val currentState = state) {
                        is ReviewsPageState.Content -> currentState.copy(loadMoreReviewsStatus = currentPagingStatus())
                        ReviewsPageState.LoadingState, ReviewsPageState.ErrorState -> ReviewsPageState.ErrorState
                    }
                    updateState(newState)
                }
            )
        }
    }

    /**
     * Runs onStart synchronously, then fetches DEFAULT_PAGE_SIZE reviews in viewModelScope and
     * hands the result to onSuccess or onError, so those callbacks run on the scope's main
     * dispatcher.
     */
    private fun loadReviewsPage(
        page: Int,
        reviewId: String?,
        onStart: () -> Unit,
        onSuccess: (ReviewsPage) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // This is true when no job exists or the last one completed. A request made while a fetch
        // is running is dropped whole, onStart included, so the state never switches to loading
        // for a fetch that does not happen.
        if (loadJob?.isCompleted != false) {
            onStart()
            loadJob = viewModelScope.launch {
                val pageSize = DEFAULT_PAGE_SIZE

                reviewsRepository.fetchReviews(productId, page, pageSize, reviewId).fold(
                    onSuccess = onSuccess,
                    onFailure = onError
                )
            }
        }
    }

    /**
     * Sets pageCount and builds Content with the matching paging status. For a pending linked
     * review, it emits the scroll position before publishing the state.
     */
    private fun handleFirstPage(reviewsInfo: ReviewsPage) {
        reviewsTracker.trackReviewsPageView(reviewsInfo)
        // Example: 25 results divided by 10 is 2.5, rounded up to 3 pages; 20 results give exactly
        // 2.
        pageCount = ceil(reviewsInfo.totalResults.toDouble() / DEFAULT_PAGE_SIZE).toInt()
        val newState = with(ReviewsPageState.Content) { reviewsInfo.toContent(currentPagingStatus()) }
        this.reviewId?.getContentIfNotHandled()?.let { reviewId ->
            val position = reviewsInfo.reviews.indexOfFirst { it.id == reviewId }
            // A review missing from the first page produces no scroll.
            if (position != -1) {
                // The index is shifted by contentVisibility() of the new state; for example, index
                // 3 with an offset of 2 scrolls to position 5.
                val scrollPosition = position + with(ReviewsPageState.Content) { newState.contentVisibility() }
                actionChannel.tryEmit(scrollPosition)
            }
        }
        updateState(newState)
    }

    /**
     * Merges a further page into the shown list. The state must be Content here, because the cast
     * throws otherwise.
     */
    private fun appendMoreReviews(reviewsInfo: ReviewsPage) {
        // Incremented before currentPagingStatus is read, so the status reflects the page just
        // received.
        currentPage++
        val currentState = state as ReviewsPageState.Content
        val pagingStatus = currentPagingStatus()
        // Drops reviews already shown from earlier pages, keeping the first occurrence and its
        // position.
        val reviews = (currentState.reviews + reviewsInfo.reviews).distinctBy { it.id }
        updateState(currentState.copy(loadMoreReviewsStatus = pagingStatus, reviews = reviews))
    }

    // Reloads the reviews whenever the session flag changes to false after the first emission.
    private fun observeSession(sessionManager: SessionManager) = viewModelScope.launch {
        // Example: logged-in values true, true, false become true, false, then just false after
        // the drop, which triggers one reload. flowOn moves the mapping and filtering to the io
        // dispatcher, while collection stays in viewModelScope.
        sessionManager.observeSession()
            .map { it.isLoggedIn }
            .distinctUntilChanged()
            .drop(1)
            .filter { !it }
            .flowOn(AppDispatchers.io)
            .collect {
                loadInitialReviews()
            }
    }

    /**
     * Ignored unless content is shown; the Content captured here is what giveFeedback receives.
     */
    private fun sendFeedback(reviewFeedback: ReviewFeedback) {
        val contentState = state as? ReviewsPageState.Content ?: return
        // Runs on the io dispatcher, so the state updates and emissions in submitFeedback are made
        // from it too.
        viewModelScope.launch(AppDispatchers.io) {
            val reviewId = reviewFeedback.reviewId
            submitFeedback(reviewId, with(ReviewFeedback) { reviewFeedback.toFeedbackType() }, contentState)
        }
    }

    private suspend fun submitFeedback(
        reviewId: String,
        feedbackType: FeedbackType,
        contentState: ReviewsPageState.Content
    ) {
        // Tracked before the request, so the click counts even when the feedback fails.
        reviewsTracker.trackFeedbackClick(feedbackType)
        // On success, each emitted result replaces the state. A FailedToGiveFeedbackException
        // restores the content it carries and shows an error. A LoginIsRequiredException asks for
        // login, carrying the review id and feedback type. Any other failure shows a generic
        // error.
        sendFeedbackAndGetUpdatedReviewsInteractor.giveFeedback(reviewId, feedbackType, contentState).collect { result ->
            result.onSuccess {
                updateState(it)
            }
            result.onFailure { exception ->
                when (exception) {
                    is FailedToGiveFeedbackException -> {
                        updateState(exception.oldReviewsContentState)
                        uiEventChannel.tryEmit(ShowGenericError)
                    }

                    is LoginIsRequiredException -> {
                        uiEventChannel.tryEmit(ShowLogin(reviewId, feedbackType))
                    }

                    else -> {
                        uiEventChannel.tryEmit(ShowGenericError)
                    }
                }
            }
        }
    }

    private fun trackReviewMedia(review: Review) {
        // Fires only for the first review seen with a verified-buy label.
        if (!reviewTracked && review.verifiedBuyLabel != null) {
            reviewsTracker.trackVerifiedReviewsView()
            reviewTracked = true
        }
    }

    private fun selectReview(sortOption: ReviewSortOption) {
        // Ignores a tap on the option already selected and any tap while a load is running, so
        // selectedReview stays in step with the last fetch started.
        if (!sortOption.selected && (loadJob == null || loadJob?.isCompleted == true)) {
            reviewsTracker.trackSortOptionSelected(sortOption)
            // Set before loading, so onStart marks this option selected and the fetch uses its
            // value.
            selectedReview = sortOption
            loadInitialReviews()
        }
    }

    private fun openWriteReview() {
        reviewsTracker.trackReviewsLinkClick()
        uiEventChannel.tryEmit(NavigateTo(Destination.WriteReview(productId = productId)))
    }

    /**
     * The parameter shadows the screen's productId, so navigation goes to the tapped product's
     * page.
     */
    private fun openReviewerProfile(productId: String) {
        reviewsTracker.trackInheritedReviewsClick()
        uiEventChannel.tryEmit(NavigateTo(Destination.ProductPage(productId)))
    }

    /**
     * Handles non-click list events: reaching the end of the list and a verified review coming
     * into view.
     */
    fun onActionEvent(reviewsActionEvent: ReviewsPageEvent) {
        when (reviewsActionEvent) {
            ReviewsPageEvent.LoadMore -> loadMoreReviews()
            is ReviewsPageEvent.OnVerifiedReviewViewed -> trackReviewMedia(reviewsActionEvent.review)
        }
    }

    fun onClickEvent(reviewsClickEvent: ReviewsPageEvent2) {
        when (reviewsClickEvent) {
            OnWriteReview -> openWriteReview()
            // Retry reloads the first page with the current sort option.
            OnRetryLoad -> loadInitialReviews()
            is OnSortOption -> selectReview(reviewsClickEvent.sortOption)
            is OpenInheritedProduct -> openReviewerProfile(reviewsClickEvent.inheritedProduct.id)
            is ReviewFeedback -> sendFeedback(reviewsClickEvent)
        }
    }

    /**
     * Acts only when selected is true and both reviewId and feedbackType are non-null. It maps the
     * type to the matching ReviewFeedback and passes it to sendFeedback, which drops it unless
     * content is shown.
     */
    fun onFeedbackSelected(selected: Boolean, reviewId: String?, feedbackType: FeedbackType?) {
        if (selected && reviewId != null && feedbackType != null) {
            val action = when (feedbackType) {
                FeedbackType.POSITIVE -> ReviewFeedback.PositiveFeedback(reviewId)
                FeedbackType.NEGATIVE -> ReviewFeedback.NegativeFeedback(reviewId)
                FeedbackType.INAPPROPRIATE -> ReviewFeedback.InappropriateFeedback(reviewId)
            }
            sendFeedback(action)
        }
    }

    companion object {
        /**
         * Used as the request size, in the pageCount calculation and for the next-page value in
         * loadMoreReviews.
         */
        private const val DEFAULT_PAGE_SIZE = 10
    }

}
