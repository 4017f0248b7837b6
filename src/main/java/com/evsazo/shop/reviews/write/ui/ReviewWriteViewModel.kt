/*
 * Drives a multi-step review-writing screen for one product by combining several sub-view-models
 * (title, description, personal details, rating, recommendation, tags) behind one state and one
 * event stream. On creation it reads the product id from saved state and loads the step list from
 * the repository. It passes the personal-details step and the pros and cons tag steps to their
 * sub-view-models, then publishes a Content state. A login-required failure emits ShowLogin
 * instead, and onLoginResult either reloads or closes the screen. Clicks go through handleClick,
 * which records analytics under the current step name and emits one-shot actions, while
 * moveToNextStep and moveToPreviousStep change the current step. Nickname submission and
 * validation need Content state; they set loading, call the repository and turn failures into a
 * warning that is also announced for accessibility.
 */
package com.evsazo.shop.reviews.write.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accessibility.AccessibilityManager
import app.analytics.adobe.AdobeAnalyticsState
import dispatchers.AppDispatchers
import app.profile.ReviewWritePresenter
import app.profile.SettingsView
import app.result.LoginResult
import feedback.FeedbackState
import app.review.model.Review
import app.review.tags.ReviewTagsViewModel
import app.review.tags.TagUiModel
import app.review.tags.TagsContract
import app.reviews.description.DescriptionContract
import app.reviews.description.DescriptionViewModel
import app.reviews.mapping.ReviewFormFactory
import app.reviews.title.TitleContract
import title.TitleViewModel
import zalraria.ReviewNavigationTracker
import zalraria.stepName
import app.reviews.ui.Warning
import text.FormattedText
import resources.StringRes
import review.steps.PersonalDetailsStep
import review.steps.PreviewStep
import review.steps.RateStep
import review.steps.RecommendationStatus
import review.steps.ReviewRepository
import review.steps.Step
import review.steps.TagStep
import com.evsazo.shop.reviews.write.domain.exceptions.LoginIsRequiredException
import com.evsazo.shop.reviews.write.domain.exceptions.SubmitReviewException
import com.evsazo.shop.reviews.write.domain.exceptions.UnavailableNicknameException
import form.validation.InputValidator
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fendelix.RateStepViewModel
import reviews.write.recommendation.RecommendationViewModel

internal class ReviewWriteViewModel(
    savedStateHandle: SavedStateHandle,
    private val titleViewModel: TitleViewModel,
    private val descriptionViewModel: DescriptionViewModel,
    private val personalDetailsViewModel: ReviewWritePresenter,
    private val accessibilityManager: AccessibilityManager,
    private val ratingViewModel: RateStepViewModel,
    private val recommendationViewModel: RecommendationViewModel,
    private val tagsViewModel: ReviewTagsViewModel,
    private val repository: ReviewRepository,
    private val tracker: ReviewNavigationTracker,
) : ViewModel(),
    TitleContract, DescriptionContract, SettingsView, TagsContract {

    /**
     * Read once at construction; requireNotNull throws IllegalArgumentException with this message
     * when the argument is absent, so the view model cannot exist without a product id.
     */
    private val productId: String = requireNotNull(savedStateHandle.get<String>("ARG_PRODUCT_ID")) {
        "Product Id argument should not be null"
    }
    /**
     * With no replay and one extra buffer slot using DROP_OLDEST, tryEmit never fails or suspends.
     * If no collector is subscribed, an emitted action is simply lost. If a collector is slow, a
     * newer action pushes out the oldest buffered one.
     */
    private val eventChannel = MutableSharedFlow<WriteReviewAction>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Buffered the same way as eventChannel. It is handed to the Content state as scrollFlow, so
     * the screen collects scroll requests from the state rather than from this class.
     */
    private val _pendingScrollActions = MutableSharedFlow<WriteReviewScrollAction>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Merges this class's actions with every sub-view-model's events. The element type is Any
     * because the sources emit unrelated types, so the collector must dispatch on the runtime
     * type.
     */
    val eventsFlow: Flow<Any> = merge(
        eventChannel,
        titleViewModel.events,
        descriptionViewModel.events,
        personalDetailsViewModel.events,
        ratingViewModel.ratingEvents,
        recommendationViewModel.eventsFlow,
        tagsViewModel.events,
    )

    /**
     * Compose state, so a composition that reads state recomposes after each setState; it starts
     * as Loading until loadReviewData finishes.
     */
    private val _state = mutableStateOf<WriteReviewState>(WriteReviewState.Loading)
    val state: WriteReviewState get() = _state.value

    override fun getEditor() = personalDetailsViewModel.editor
    override val error: String? get() = titleViewModel.error

    /**
     * No copy is kept here; reads and writes go straight through to the title view model's value.
     */
    override var title: TextFieldValue
        get() = titleViewModel.title
        set(value) {
            titleViewModel.title = value
        }

    override val description: TextFieldValue
        get() = descriptionViewModel.description

    override fun setDescription(value: TextFieldValue) {
        descriptionViewModel.setDescription(value)
    }

    /**
     * Despite the name, this is the rating view model's initialRating; findFirstIncompleteStep
     * checks its hasValue to decide whether to open on a rate step.
     */
    val ratingErrors get() = ratingViewModel.initialRating
    val ratingState get() = ratingViewModel.state
    val recommendationState get() = recommendationViewModel.state
    val prosSuggestions get() = tagsViewModel.getProsState()
    val consSuggestions get() = tagsViewModel.getConsState()

    override val validationError: String?
        get() = descriptionViewModel.validationError

    /**
     * Loading starts as soon as the view model is built, so the first state the UI sees is
     * Loading.
     */
    init {
        loadReviewData()
    }

    private fun setState(newState: WriteReviewState) {
        _state.value = newState
    }

    /**
     * Runs on the main dispatcher. On success the sub-view-models are filled before the state
     * becomes Content, so the first Content frame already has personal details and tags. Only the
     * first PersonalDetailsStep and the first pros and cons TagSteps are applied; duplicates are
     * ignored. The starting step comes from findFirstIncompleteStep, which throws on an empty
     * list.
     */
    private fun loadReviewData() = viewModelScope.launch(AppDispatchers.main()) {
        repository.writeReview(productId).fold(
            onSuccess = { steps ->
                steps.filterIsInstance<PersonalDetailsStep>().firstOrNull()?.let { applyStep(it) }
                steps.filterIsInstance<TagStep>().firstOrNull { it.type == TagStep.TagType.REVIEW_SUGGESTIONS_PROS }?.let { applyTagStep(it) }
                steps.filterIsInstance<TagStep>().firstOrNull { it.type == TagStep.TagType.REVIEW_SUGGESTIONS_CONS }?.let { applyTagStep(it) }
                setState(
                    WriteReviewState.Content(
                        currentStep = findFirstIncompleteStep(steps),
                        steps = steps,
                        scrollFlow = _pendingScrollActions,
                    ),
                )
            },
            onFailure = {
                if (it == LoginIsRequiredException) {
                    // LoginIsRequiredException is matched by equality, so only that exact instance
                    // leads here. The state stays Loading until onLoginResult decides what happens
                    // next.
                    withContext(AppDispatchers.io()) {
                        eventChannel.emit(WriteReviewAction.ShowLogin)
                    }
                } else setState(WriteReviewState.Error)
            },
        )
    }

    /**
     * Shows Loading again before reloading, so the screen leaves Error while the new request runs.
     */
    fun restart() {
        setState(WriteReviewState.Loading)
        loadReviewData()
    }

    /**
     * After a successful login the whole step list is fetched again; a cancelled login closes the
     * screen instead.
     */
    fun onLoginResult(loginResult: LoginResult) = viewModelScope.launch(AppDispatchers.main()) {
        if (loginResult.isLoggedIn) {
            loadReviewData()
        } else {
            withContext(AppDispatchers.io()) {
                eventChannel.emit(WriteReviewAction.CloseWriteReviewScreen)
            }
        }
    }

    // Starts at the first rate step when a rating is already present, otherwise at the first step.
    private fun findFirstIncompleteStep(steps: List<Step>) = steps.firstOrNull {
        // An empty step list throws NoSuchElementException from first().
        when (it) {
            is RateStep -> ratingErrors.hasValue
            else -> false
        }
    } ?: steps.first()

    fun applyStep(step: PersonalDetailsStep) {
        personalDetailsViewModel.onStepSubmitted(step)
    }

    fun applyTagStep(tagStep: TagStep) {
        tagsViewModel.loadTagStep(tagStep)
    }

    fun setRating(rating: Float, analyticsPageName: String) {
        ratingViewModel.onRatingSelected(rating, analyticsPageName)
    }

    fun setRecommendation(newRecommendationStatus: RecommendationStatus, analyticsPageName: String) {
        recommendationViewModel.updateRecommendationStatus(newRecommendationStatus, analyticsPageName)
    }

    fun trackRating(analyticsPageName: String) {
        ratingViewModel.onNextClicked(analyticsPageName)
    }

    fun trackRecommendation(analyticsPageName: String) {
        recommendationViewModel.onNextClicked(analyticsPageName)
    }

    /**
     * The step name is read once from the state before dispatching, so every tracker call in the
     * branches reports the step that was shown when the click happened. Click types not listed
     * fall through to else and are ignored.
     */
    fun handleClick(click: WriteReviewClick) {
        val stepName = _state.value.stepName()
        when (click) {
            is WriteReviewClick.PreviousClick -> eventChannel.tryEmit(WriteReviewAction.GoToPreviousStep)

            is WriteReviewClick.UnselectedClick -> {
                tracker.trackClose(stepName)
                eventChannel.tryEmit(WriteReviewAction.CloseWriteReviewScreen)
            }

            is WriteReviewClick.ContinueClick -> {
                // ContinueClick and NextClick both emit GoToNextStep; they differ only in the
                // tracking call. The event alone does not change currentStep, which only
                // moveToNextStep does.
                tracker.trackContinueShopping(stepName)
                eventChannel.tryEmit(WriteReviewAction.GoToNextStep)
            }

            is WriteReviewClick.ValidateDescriptionClick -> validateDescription(click.validator, stepName)
            is WriteReviewClick.PersonalDetailsClick -> trackPersonalDetailsPage(stepName)
            is WriteReviewClick.RetryClick -> eventChannel.tryEmit(WriteReviewAction.RetryWriteReviewSteps)
            is WriteReviewClick.ReviewTipsClick -> tracker.trackReviewTips(stepName)

            is WriteReviewClick.CloseClick -> eventChannel.tryEmit(WriteReviewAction.ShowCloseAlertDialog())

            is WriteReviewClick.ConfirmCloseClick -> emitDialogEvent(click)

            is WriteReviewClick.OpenUrlClick -> eventChannel.tryEmit(WriteReviewAction.OpenUrl(url = click.value))

            is WriteReviewClick.NextClick -> {
                tracker.trackNextAction(stepName)
                eventChannel.tryEmit(WriteReviewAction.GoToNextStep)
            }

            is WriteReviewClick.TermsClick -> {
                tracker.trackTermsClick(stepName)
                eventChannel.tryEmit(WriteReviewAction.OpenTermAndConditionsClicked(termsAndConditions = click.value))
            }

            is WriteReviewClick.ValidateTitleClick -> validateTitle(click.value, stepName)

            is WriteReviewClick.SubmitNicknameClick -> {
                // Tracking happens before saveNickname, which throws if the state is not Content
                // at that moment.
                tracker.trackSubmitReview(stepName)
                saveNickname(click.value)
            }

            else -> Unit
        }
    }

    fun trackPersonalDetailsPage(analyticsPageName: String) {
        personalDetailsViewModel.onScreenShown(analyticsPageName)
    }

    fun validateTitle(validator: InputValidator, analyticsPageName: String) {
        titleViewModel.submit(validator, analyticsPageName)
    }

    fun validateDescription(validator: InputValidator, analyticsPageName: String) {
        descriptionViewModel.validateAndSubmit(validator, analyticsPageName)
    }

    private fun saveNickname(value: String) {
        // The Content value is captured before the request, and both result branches copy this
        // snapshot. Any change to currentStep made while the request runs is replaced by the step
        // that was current when it started.
        val current = state as? WriteReviewState.Content ?: error("State should be a content")
        setState(current.copy(loading = true))
        viewModelScope.launch(AppDispatchers.main()) {
            // The submission form is built inside the coroutine from this view model, the product
            // id and the submitted nickname.
            val submissionForm = ReviewFormFactory.create(this@ReviewWriteViewModel, productId, value)
            repository.submitReview(submissionForm).fold(
                onSuccess = {
                    setState(current.copy(loading = false, warning = null))
                    eventChannel.tryEmit(WriteReviewAction.GoToNextStep)
                },
                onFailure = { handleSubmitError(current, it) },
            )
        }
    }

    /**
     * Despite its name, this only validates the editor's current nickname text with the
     * repository. Success clears loading and any warning, then emits GoToNextStep; failures go to
     * handleNicknameError.
     */
    fun submitReview() {
        val current = state as? WriteReviewState.Content ?: error("State should be a content")
        setState(current.copy(loading = true))
        viewModelScope.launch(AppDispatchers.main()) {
            repository.validateNickname(editor.nickName.text).fold(
                onSuccess = {
                    setState(current.copy(loading = false, warning = null))
                    eventChannel.tryEmit(WriteReviewAction.GoToNextStep)
                },
                onFailure = { handleNicknameError(current, it) },
            )
        }
    }

    fun trackAnalyticsState(analyticsState: AdobeAnalyticsState) {
        tracker.trackAnalyticsState(analyticsState)
    }

    /**
     * Throws IllegalStateException outside Content. A null nextStep means the last step was
     * reached, so the screen closes instead.
     */
    fun moveToNextStep() {
        val current = state as? WriteReviewState.Content
            ?: error("Cannot move state to next step when state is not content")

        current.nextStep?.let {
            setState(current.copy(currentStep = it))
        } ?: eventChannel.tryEmit(WriteReviewAction.CloseWriteReviewScreen)
    }

    /**
     * Unlike moveToNextStep this never throws: Loading or Error closes the screen, and so does
     * going back from the first Content step.
     */
    fun moveToPreviousStep() {
        when (val current = _state.value) {
            WriteReviewState.Error, WriteReviewState.Loading -> eventChannel.tryEmit(WriteReviewAction.CloseWriteReviewScreen)
            is WriteReviewState.Content -> current.previousStep?.let { setState(current.copy(currentStep = it)) }
                ?: eventChannel.tryEmit(WriteReviewAction.CloseWriteReviewScreen)
        }
    }

    override fun setLoading(value: Boolean) {
        personalDetailsViewModel.setLoading(value)
    }

    private fun handleNicknameError(current: WriteReviewState.Content, throwable: Throwable) {
        if (throwable is UnavailableNicknameException) {
            // Both changes are applied in one mutable snapshot, so the UI never sees loading
            // cleared without the nickname error, or the error shown while still loading.
            Snapshot.withMutableSnapshot {
                setState(current.copy(loading = false))
                showNicknameError(throwable.errorMessage)
            }
            throwable.omnitureTracking?.let(tracker::trackReviewError)
        } else {
            showGenericError(current)
        }
        // A scroll-to-top request is emitted for both the nickname error and the generic error, so
        // the message is brought into view.
        _pendingScrollActions.tryEmit(WriteReviewScrollAction.ToTop)
    }

    fun showNicknameError(error: String) {
        personalDetailsViewModel.showError(error)
    }

    /**
     * Only a SubmitReviewException shows its own message; every other failure gets the generic
     * warning.
     */
    private fun handleSubmitError(current: WriteReviewState.Content, throwable: Throwable) {
        if (throwable is SubmitReviewException) {
            showSubmitError(current, throwable)
        } else showGenericError(current)
    }

    /**
     * The title comes from a string resource and the body from the exception's text. The warning
     * is set on the Content state, its tracking payload is sent when present, and both texts are
     * announced. Unlike nickname errors, no scroll request is emitted here.
     */
    private fun showSubmitError(current: WriteReviewState.Content, throwable: SubmitReviewException) {
        val title = FormattedText.Resource(StringRes.SUBMIT_ERROR_TITLE)
        val errorMessage = FormattedText.Text(throwable.errorMessage)
        setState(current.copy(loading = false, warning = Warning(title = title, description = errorMessage, level = Warning.Level.ERROR)))
        throwable.omnitureTracking?.let { tracker.trackReviewError(it) }
        accessibilityManager.announce(listOf(title, errorMessage))
    }

    /**
     * Both texts are resources, so the user sees the same warning whatever the failure was.
     */
    private fun showGenericError(current: WriteReviewState.Content) {
        val title = FormattedText.Resource(StringRes.GENERIC_ERROR_TITLE)
        val errorMessage = FormattedText.Resource(StringRes.GENERIC_ERROR_MESSAGE)
        setState(
            current.copy(
                loading = false,
                warning = Warning(
                    title = title,
                    description = errorMessage,
                    level = Warning.Level.ERROR,
                ),
            ),
        )
        accessibilityManager.announce(listOf(title, errorMessage))
    }

    /**
     * Builds a review from the current inputs by position in the Review constructor, using an
     * empty first string, nulls, zero counts and NO_FEEDBACK_GIVEN for the other fields. The
     * rating is truncated by toInt, for example 4.5 becomes 4. The verified-buy label is set only
     * while the current step is a PreviewStep and is null otherwise. Cons are passed before pros.
     */
    fun buildReviewDraft(): Review = Review(
        "",
        editor.nickName.text,
        ratingState.rating.toInt(),
        this.title.text,
        description.text,
        null,
        editor.age,
        editor.city.text,
        null,
        (state as? WriteReviewState.Content)?.currentStep
            ?.let { it as? PreviewStep }
            ?.verifiedBuyLabel,
        null,
        0,
        0,
        FeedbackState.NO_FEEDBACK_GIVEN,
        getSuggestionsFor(TagStep.TagType.REVIEW_SUGGESTIONS_CONS).map { it.name },
        getSuggestionsFor(TagStep.TagType.REVIEW_SUGGESTIONS_PROS).map { it.name },
    )

    override fun showMessage(age: String) {
        personalDetailsViewModel.showMessage(age)
    }

    override fun onItemSelected(city: TextFieldValue) {
        personalDetailsViewModel.onItemSelected(city)
    }

    override fun onItemAdded(nickName: TextFieldValue) {
        personalDetailsViewModel.onItemAdded(nickName)
    }

    /**
     * The dialog's confirm event carries the click's value as an OpenUrlClick, so if that event is
     * passed back to handleClick it becomes an OpenUrl action.
     */
    private fun emitDialogEvent(click: WriteReviewClick.ConfirmCloseClick) {
        eventChannel.tryEmit(
            WriteReviewAction.ShowCloseAlertDialog(
                onConfirmClickEvent = WriteReviewClick.OpenUrlClick(click.value),
            ),
        )
    }

    override fun onTagSelected(tag: TagUiModel, type: TagStep.TagType) {
        tagsViewModel.onTagSelected(tag, type)
    }

    /**
     * By its code, showing suggestions submits the selection for the type; hideSuggestions records
     * a dismissal and clearSuggestions records a view.
     */
    fun showSuggestions(type: TagStep.TagType) {
        tagsViewModel.submitSelection(type)
    }

    fun hideSuggestions(type: TagStep.TagType) {
        tagsViewModel.trackSuggestionDismissed(type)
    }

    fun clearSuggestions(type: TagStep.TagType) {
        tagsViewModel.trackSuggestionViewed(type)
    }

    /**
     * Removal goes through the tags view model's toggleTag with the given tag and type.
     */
    fun removeTag(tag: TagUiModel, type: TagStep.TagType) {
        tagsViewModel.toggleTag(tag, type)
    }

    /**
     * Returns the tags currently selected for the type; buildReviewDraft maps them to their names.
     */
    fun getSuggestionsFor(type: TagStep.TagType): List<TagUiModel> =
        tagsViewModel.getSelectedTags(type)

    /**
     * Only the rating and recommendation view models are cleared here, before the base class
     * clears its own resources.
     */
    override fun onCleared() {
        ratingViewModel.onCleared()
        recommendationViewModel.onCleared()
        super.onCleared()
    }

    companion object
}
