/*
 * Holds the pros and cons tag selections of a review-writing flow as two separate Compose states
 * and sends navigation events. A TagStep is loaded into the state matching its type. User toggles
 * and added tags then rebuild that state inside a mutable snapshot, recomputing which chips, the
 * add button and the next button are enabled against maxTagsSelection. Submitting or skipping
 * reports analytics through the tracker and emits GoToNextStep on events. Every public method
 * picks pros or cons by TagStep.TagType.
 */
package app.review.tags

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.ViewModel
import review.steps.TagStep
import com.evsazo.shop.reviews.write.ui.WriteReviewAction
import zalraria.ReviewNavigationTracker
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class ReviewTagsViewModel(
    private val tracker: ReviewNavigationTracker
) : ViewModel(), TagsContract {

    /**
     * With no replay and one extra buffer slot that drops the oldest value, tryEmit never
     * suspends. A pending event is replaced by a newer one, and an event emitted while nothing
     * collects events is lost.
     */
    private val eventChannel: MutableSharedFlow<Any> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Each step type owns its own state, so loading or editing cons never touches pros. Both start
     * from fixed defaults until loadTagStep replaces them.
     */
    private val prosState: MutableState<TagsState> = mutableStateOf(TagsState.PROS_STATE)

    private val consState: MutableState<TagsState> = mutableStateOf(TagsState.CONS_STATE)

    fun getConsState(): TagsState {
        return consState.value
    }

    fun getProsState(): TagsState {
        return prosState.value
    }

    // region Tracking

    fun trackSuggestionViewed(type: TagStep.TagType) {
        // Reports the page view under the analytics name stored when the step was loaded, so it
        // must follow loadTagStep for the same type.
        tracker.trackAddPage(
            pageName = when (type) {
                TagStep.TagType.REVIEW_SUGGESTIONS_PROS -> getProsState().analyticsPageName
                TagStep.TagType.REVIEW_SUGGESTIONS_CONS -> getConsState().analyticsPageName
            }
        )
    }

    fun submitSelection(type: TagStep.TagType) {
        val screenName = when (type) {
            TagStep.TagType.REVIEW_SUGGESTIONS_PROS -> getProsState().analyticsPageName
            TagStep.TagType.REVIEW_SUGGESTIONS_CONS -> getConsState().analyticsPageName
        }
        val prefix = when (type) {
            TagStep.TagType.REVIEW_SUGGESTIONS_PROS -> getProsState().analyticsPageLabel
            TagStep.TagType.REVIEW_SUGGESTIONS_CONS -> getConsState().analyticsPageLabel
        }
        // The counts come from the selection at click time. For example, two selected predefined
        // tags and one selected added tag (predefinedByStore false) give customTags 1 and
        // predefinedTags 2.
        val selectedTags = getSelectedTags(type)
        val customTags = selectedTags.count { !it.predefinedByStore }
        val predefinedTags = selectedTags.count { it.predefinedByStore }
        tracker.trackSuggestionsUsed(
            pageName = screenName,
            pageLabel = prefix,
            addedSuggestions = customTags,
            totalSuggestions = predefinedTags
        )
        // The event is emitted only after tracking, so the analytics call is made even if the
        // navigation event is later dropped.
        eventChannel.tryEmit(WriteReviewAction.GoToNextStep)
    }

    fun trackSuggestionDismissed(type: TagStep.TagType) {
        val screenName = when (type) {
            TagStep.TagType.REVIEW_SUGGESTIONS_PROS -> getProsState().analyticsPageName
            TagStep.TagType.REVIEW_SUGGESTIONS_CONS -> getConsState().analyticsPageName
        }
        // Skipping records no selection counts but advances the flow the same way submitting does.
        tracker.trackSkip(pageName = screenName)
        eventChannel.tryEmit(WriteReviewAction.GoToNextStep)
    }

    // endregion

    fun getSelectedTags(type: TagStep.TagType): List<TagUiModel> {
        // Only tags with selected set are returned, in list order, so added tags come first
        // because addTag prepends them.
        return when (type) {
            TagStep.TagType.REVIEW_SUGGESTIONS_PROS -> getProsState().tags.filter { it.selected }
            TagStep.TagType.REVIEW_SUGGESTIONS_CONS -> getConsState().tags.filter { it.selected }
        }
    }

    fun loadTagStep(tagStep: TagStep) {
        // Building and writing the new state inside one mutable snapshot makes the replacement
        // visible to composition as a single applied change.
        Snapshot.withMutableSnapshot {
            when (tagStep.type) {
                TagStep.TagType.REVIEW_SUGGESTIONS_PROS -> updateProsState(
                    TagsState(
                        analyticsPageName = tagStep.analyticsState.state,
                        analyticsPageLabel = when (tagStep.type) {
                            TagStep.TagType.REVIEW_SUGGESTIONS_PROS -> "pros"
                            TagStep.TagType.REVIEW_SUGGESTIONS_CONS -> "cons"
                        },
                        addDialog = tagStep.add,
                        addButtonLabel = tagStep.addButtonLabel,
                        nextButtonLabel = tagStep.nextButtonLabel,
                        skipButtonLabel = tagStep.skipButtonLabel,
                        subtitle = tagStep.subtitle,
                        maxTagsSelection = tagStep.maxTagsSelection,
                        stepType = tagStep.type,
                        tags = tagStep.predefinedTags.map { it.toTagUiModel(false) }
                    )

                )
                TagStep.TagType.REVIEW_SUGGESTIONS_CONS -> updateConsState(
                    TagsState(
                        analyticsPageName = tagStep.analyticsState.state,
                        analyticsPageLabel = when (tagStep.type) {
                            TagStep.TagType.REVIEW_SUGGESTIONS_PROS -> "pros"
                            TagStep.TagType.REVIEW_SUGGESTIONS_CONS -> "cons"
                        },
                        addDialog = tagStep.add,
                        addButtonLabel = tagStep.addButtonLabel,
                        nextButtonLabel = tagStep.nextButtonLabel,
                        skipButtonLabel = tagStep.skipButtonLabel,
                        subtitle = tagStep.subtitle,
                        maxTagsSelection = tagStep.maxTagsSelection,
                        stepType = tagStep.type,
                        tags = tagStep.predefinedTags.map { it.toTagUiModel(false) }
                    )

                )
            }
        }
    }

    fun updateConsState(newState: TagsState) {
        consState.value = newState
    }

    fun updateProsState(newState: TagsState) {
        prosState.value = newState
    }

    fun toggleTag(tag: TagUiModel, type: TagStep.TagType) {
        Snapshot.withMutableSnapshot {
            when (type) {
                TagStep.TagType.REVIEW_SUGGESTIONS_PROS -> {
                    // The flip and the enable rules are computed from one state and written once,
                    // so the snapshot never exposes a toggled list with stale enabled flags.
                    val updatedState = getProsState().toggleTag(tag)
                    // With maxTagsSelection 3, selecting a third tag makes the count 3 and
                    // enableMoreTags false. The add button is then disabled and only the three
                    // selected chips stay enabled, so they can still be deselected. Deselecting
                    // one enables all chips again.
                    val enableMoreTags = updatedState.countSelectedTags() < updatedState.maxTagsSelection
                    updateProsState(
                        updatedState.copy(
                            nextButtonEnabled = updatedState.tags.any { it.selected },
                            addButtonEnabled = enableMoreTags,
                            tags = updatedState.tags.map { it.copy(enabled = it.selected || enableMoreTags) }
                        )
                    )
                }
                TagStep.TagType.REVIEW_SUGGESTIONS_CONS -> {
                    val updatedState = getConsState().toggleTag(tag)
                    val enableMoreTags = updatedState.countSelectedTags() < updatedState.maxTagsSelection
                    updateConsState(
                        updatedState.copy(
                            nextButtonEnabled = updatedState.tags.any { it.selected },
                            addButtonEnabled = enableMoreTags,
                            tags = updatedState.tags.map { it.copy(enabled = it.selected || enableMoreTags) }
                        )
                    )
                }
            }
        }
    }

    /**
     * Finds the target with ==, so a tag whose fields changed since it was rendered matches
     * nothing and the state comes back unchanged. The new selected value is the negation of the
     * passed tag's own flag.
     */
    private fun TagsState.toggleTag(tag: TagUiModel): TagsState {
        return copy(
            tags = this@toggleTag.tags.map {
                if (it == tag) {
                    it.copy(selected = !tag.selected)
                } else {
                    it
                }
            }
        )
    }

    private fun TagsState.countSelectedTags(): Int {
        return tags.count { it.selected }
    }

    /**
     * Collectors receive WriteReviewAction.GoToNextStep after a submit or a skip. Because the type
     * is Any, collectors must check what they receive.
     */
    val events: Flow<Any>
        get() = eventChannel

    /**
     * Returns true only when no existing tag has a name equal to the given tag's trimmed name. An
     * existing "Fast" therefore blocks " Fast " but not "fast", because only the new name is
     * trimmed and the comparison is case-sensitive.
     */
    private fun TagsState.containsTag(tag: TagUiModel): Boolean {
        return tags.firstOrNull { it.name == tag.name.trim() } == null
    }

    override fun onTagSelected(tag: TagUiModel, type: TagStep.TagType) {
        // Reading the current state and writing its replacement happen in the same snapshot, so
        // the duplicate check and the insert see one consistent list.
        Snapshot.withMutableSnapshot {
            (
                    when(type) {
                        TagStep.TagType.REVIEW_SUGGESTIONS_PROS -> getProsState()
                        TagStep.TagType.REVIEW_SUGGESTIONS_CONS -> getConsState()
                    }
                    ).let { currentState ->
                        if (currentState.containsTag(tag)) {
                            // The tag is stored as passed, untrimmed and with its own flags,
                            // before the enable pass below. If a tag with the same trimmed name
                            // already exists, nothing is written.
                            val newState = currentState.addTag(tag)
                            val enableMoreTags = newState.countSelectedTags() < newState.maxTagsSelection
                            when (type) {
                                TagStep.TagType.REVIEW_SUGGESTIONS_PROS -> {
                                    updateProsState(
                                        newState.copy(
                                            addButtonEnabled = enableMoreTags,
                                            nextButtonEnabled = true,
                                            tags = newState.tags.map { it.copy(enabled = it.selected || enableMoreTags) }
                                        )
                                    )
                                }
                                TagStep.TagType.REVIEW_SUGGESTIONS_CONS -> {
                                    updateConsState(
                                        newState.copy(
                                            addButtonEnabled = enableMoreTags,
                                            nextButtonEnabled = true,
                                            tags = newState.tags.map { it.copy(enabled = it.selected || enableMoreTags) }
                                        )
                                    )
                                }
                            }
                        }
                    }
        }
    }

    /**
     * Prepending puts newly added tags at the start of the chip row.
     */
    private fun TagsState.addTag(tag: TagUiModel) =
        copy(
            tags = listOf(tag) + tags
        )
}
