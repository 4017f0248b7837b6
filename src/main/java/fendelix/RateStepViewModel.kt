/*
 * Holds the rating step's screen state and its one navigation event. A required rating argument
 * from the SavedStateHandle seeds RatingState. onRatingSelected replaces that state, and
 * onNextClicked reports the current rating to the tracker. It then emits GoToNextStep on
 * ratingEvents for the screen to collect.
 */
package fendelix

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import zalraria.ReviewNavigationTracker
import app.reviews.ui.RatingArgument
import com.evsazo.shop.reviews.write.ui.WriteReviewAction
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class RateStepViewModel(savedStateHandle: SavedStateHandle,
                        private val tracker: ReviewNavigationTracker) : ViewModel() {

    /**
     * A missing argument throws while the ViewModel is built, so the step cannot open without it;
     * the key must match the one the navigation sets.
     */
    val initialRating = savedStateHandle.get<RatingArgument>("ARG_WRITE_REVIEW_RATING")
        ?: throw IllegalArgumentException("Rating argument should not be null")

    // Keeps one pending event; an older one is dropped when a new one arrives
    private val ratingEventsFlow = MutableSharedFlow<WriteReviewAction>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Exposed read-only, so only this class can emit.
     */
    val ratingEvents: SharedFlow<WriteReviewAction>
        get() = ratingEventsFlow

    /**
     * Compose snapshot state: composables that read it recompose on each change, and only the
     * handlers below can set it.
     */
    var state by mutableStateOf(RatingState.create(initialRating))
        private set

    fun onRatingSelected(rating: Float, analyticsPageName: String) {
        viewModelScope.launch {
            // Any selection enables next; picking 3.5 gives RatingState(3.5, true).
            state = state.copy(rating = rating, isNextButtonEnabled = true)
        }
    }

    fun onNextClicked(analyticsPageName: String) {
        // Sends whatever state.rating holds now: the last selection, or the seeded value if
        // nothing was picked.
        tracker.trackStarRating(analyticsPageName, state.rating)
        // tryEmit does not suspend; with the drop-oldest buffer a newer event replaces one still
        // pending.
        ratingEventsFlow.tryEmit(WriteReviewAction.GoToNextStep)
    }

    public override fun onCleared() {
        viewModelScope.cancel()
    }

}
