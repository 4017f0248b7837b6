/*
 * Holds the recommendation step's state and sends navigation actions through a shared flow. When a
 * choice is made, the buttons update at once; after a 200 ms pause the choice is tracked,
 * GoToNextStep is emitted and the next button is shown. onNextClicked tracks the stored status
 * again and emits the same action, so coming back to the step can move forward without a new
 * choice.
 */
package reviews.write.recommendation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evsazo.shop.reviews.write.ui.WriteReviewAction
import zalraria.ReviewNavigationTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import review.steps.RecommendationStatus

class RecommendationViewModel(
  private val tracker: ReviewNavigationTracker
) : ViewModel() {

  /**
   * The single extra slot lets tryEmit succeed without suspending; if an action has not been
   * collected yet, the older one is dropped for the newer one.
   */
  private val events = MutableSharedFlow<WriteReviewAction>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  val eventsFlow: Flow<WriteReviewAction>
    get() = events

  var state by mutableStateOf<RecommendationState>(RecommendationState.DEFAULT)
    private set

  private var recommendationJob: Job? = null

  fun updateRecommendationStatus(
    newRecommendationStatus: RecommendationStatus,
    analyticsPageName: String,
  ) {
    // Cancelling the pending job means that a second tap within 200 ms replaces the first, so only
    // the last choice is tracked and moves the flow on.
    recommendationJob?.cancel()
    recommendationJob = viewModelScope.launch {
      val noButtonSelected = newRecommendationStatus == RecommendationStatus.USER_DOES_NOT_RECOMMEND
      val yesButtonSelected = newRecommendationStatus == RecommendationStatus.USER_RECOMMENDS
      // UNKNOWN gives null; any other status gives true only for USER_RECOMMENDS, so
      // USER_DOES_NOT_RECOMMEND gives false.
      val isRecommended = when (newRecommendationStatus) {
        RecommendationStatus.UNKNOWN -> null
        else -> newRecommendationStatus == RecommendationStatus.USER_RECOMMENDS
      }
      state = state.copy(
        status = newRecommendationStatus,
        isNoButtonSelected = noButtonSelected,
        isYesButtonSelected = yesButtonSelected,
        isRecommended = isRecommended,
      )


      // The pause keeps the highlighted button on screen for a moment before the step changes.
      delay(200)
      tracker.trackRecommendation(analyticsPageName, newRecommendationStatus)
      events.tryEmit(WriteReviewAction.GoToNextStep)

      // This is set after the navigation action, so the next button is visible when the user comes
      // back to this step.
      state = state.copy(showNextButton = newRecommendationStatus != RecommendationStatus.UNKNOWN)
    }
  }

  fun onNextClicked(analyticsPageName: String) {
    tracker.trackRecommendation(analyticsPageName, state.status)
    events.tryEmit(WriteReviewAction.GoToNextStep)
  }

  public override fun onCleared() {
    viewModelScope.cancel()
  }

}
