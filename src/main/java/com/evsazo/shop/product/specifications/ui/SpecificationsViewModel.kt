/*
 * Loads the specifications page for the saved product id, narrows it by a text filter and exposes
 * Loading, Error or Content state plus one-shot events. A retry trigger drives loading, and the
 * single shared result is replayed to the UI state, to screen-view tracking started on lifecycle
 * start, and to search analytics that read its context data. The filter text is kept both in a
 * state flow and in the SavedStateHandle, so it survives process recreation. Lifecycle callbacks
 * skip screen tracking across configuration changes.
 */
package com.evsazo.shop.product.specifications.ui

import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.app.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import domain.SpecificationsSource
import search.FilterContract
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import app.specifications.ui.SpecificationsPageStateMapper
import lifecycle.events.requiredSavedStateProperty
import app.search.analytics.ClearSearchAction
import app.search.analytics.FocusChangeAction
import app.search.analytics.SearchAction
import app.search.analytics.SearchProductSpecTracker
import app.search.analytics.SpecificationClickAction
import app.search.analytics.TextChangeAction
import product.specification.Document
import product.specification.SpecificationsPage

@OptIn(ExperimentalCoroutinesApi::class)
internal class SpecificationsViewModel(
    private val analytics: AnalyticsTracker,
    private val mapper: SpecificationsPageStateMapper,
    private val repository: SpecificationsSource,
    private val specificationsPageFilter: FilterContract,
    private val savedStateHandle: SavedStateHandle,
    private val tracker: SearchProductSpecTracker,
) : ViewModel(), DefaultLifecycleObserver {

    private val productId: String by requiredSavedStateProperty(savedStateHandle, "productId")

    /**
     * Retry trigger: one buffer slot with DROP_OLDEST makes tryEmit succeed, and rapid retries
     * collapse into one pending signal.
     */
    private val filterChannel = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Restores the last filter text from saved state, or starts empty.
     */
    private val _filterState = MutableStateFlow(
        TextFieldValue(text = savedStateHandle[FILTER_SAVED_STATE_KEY] ?: ""),
    )
    val filterState: Flow<TextFieldValue>
        get() = _filterState

    /**
     * The unbounded buffer keeps tryEmit from failing, but with no replay an event emitted while
     * nothing collects is discarded.
     */
    private val eventChannel = MutableSharedFlow<SpecificationsEvent>(extraBufferCapacity = Int.MAX_VALUE)
    val events: Flow<SpecificationsEvent> = eventChannel

    /**
     * Written in onStop and read and reset in the following onStart.
     */
    private var wasChangingConfigurations = false
    private var loadingJob: Job? = null
    private var isDisplayed = false

    /**
     * The onStart emission triggers the first load without a retry. mapLatest cancels an in-flight
     * load when a retry arrives. replay = 1 lets later collectors reuse the last result without
     * reloading, and the 300 ms timeout keeps it alive briefly after the last collector leaves.
     */
    private val specificationsFlow = combine(
        flowOf(productId),
        filterChannel.onStart { emit(Unit) },
    ) { productId, _ -> productId }
        .mapLatest { repository.loadSpecifications(it) }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(300L), replay = 1)

    /**
     * Each distinct query re-filters the cached result without reloading; a failed load or a null
     * page becomes Error.
     */
    val specifications: Flow<UiState> = combine(
        specificationsFlow,
        createQueryFlow(),
    ) { result, query -> filterSpecifications(result, query) }
        .map { buildUiModel(it) }
        .onStart { emit(UiState.Loading) }

    override fun onStop(owner: LifecycleOwner) {
        wasChangingConfigurations = owner.isConfigurationChange
        loadingJob?.cancel()
    }

    /**
     * Screen tracking runs on a real start, such as returning from background, but not after a
     * rotation.
     */
    override fun onStart(owner: LifecycleOwner) {
        if (!wasChangingConfigurations) {
            loadingJob = loadSpecifications()
        }
        wasChangingConfigurations = false
    }

    fun onAction(action: SearchAction) {
        when (action) {
            is SpecificationClickAction -> trackAction(action.document)
            is TextChangeAction -> saveFilterState(action.value)
            is ClearSearchAction -> {
                // Tracks the current term before clearing it, and tracks a new search start only
                // while the search is displayed.
                applyFilter(_filterState.value.text, action.isFocused)
                if (isDisplayed) {
                    clearFilter()
                }
                saveFilterState(TextFieldValue(text = ""))
            }
            is FocusChangeAction -> {
                // Only transitions act: becoming active tracks a search start, and becoming
                // inactive tracks the current term with wasActive as the success flag.
                val hasFocusChanged = isDisplayed != action.isActive
                if (hasFocusChanged) {
                    if (action.isActive) {
                        clearFilter()
                    } else {
                        applyFilter(_filterState.value.text, action.wasActive)
                    }
                    isDisplayed = action.isActive
                }
            }
        }
    }

    fun onCloseClicked() {
        eventChannel.tryEmit(SpecificationsEvent.Close)
    }

    /**
     * Because of the DROP_OLDEST buffer, this returns true.
     */
    fun retryToDisplaySpecifications(): Boolean {
        return filterChannel.tryEmit(Unit)
    }

    /**
     * Comparing trimmed text means cursor or selection changes and added edge spaces, such as
     * "abc" to "abc ", cause no re-filtering.
     */
    private fun createQueryFlow(): Flow<String> =
        _filterState
            .map { it.text.normalizeQuery() }
            .distinctUntilChanged()

    private fun filterSpecifications(
        result: Result<SpecificationsPage?>,
        query: String,
    ): SpecificationsPage? =
        result.getOrNull()?.let {
            specificationsPageFilter.filterPage(it, query)
        }

    private fun buildUiModel(specifications: SpecificationsPage?): UiState = when (specifications) {
        null -> UiState.Error(
            onClose = ::onCloseClicked,
            onRetry = ::retryToDisplaySpecifications,
        )
        else -> UiState.Content(
            specifications = with(mapper) { specifications.toPageState(::onCloseClicked) },
        )
    }

    /**
     * Suspends until the first replayed result. If loading failed or there is no context data, the
     * block still runs on an empty map.
     */
    private suspend fun collectContextData(block: Map<String, String?>.() -> Unit) {
        specificationsFlow
            .firstOrNull()
            ?.getOrNull()
            ?.viewMeasurement
            ?.contextData
            .orEmpty()
            .block()
    }

    private fun trackAction(click: Document) {
        viewModelScope.launch {
            collectContextData {
                tracker.trackSpecificationClick(this, click.type)
            }
        }
        // The click event is emitted at once, without waiting for tracking.
        eventChannel.tryEmit(SpecificationsEvent.Click(click))
    }

    /**
     * Failed results are skipped, so this waits for a successful load, for example after a retry;
     * onStop cancels it.
     */
    private fun loadSpecifications() = viewModelScope.launch {
        val item = specificationsFlow
            .mapNotNull { it.getOrNull() }
            .first()

        analytics.trackScreen(
            screenView = ScreenView(
                adobe = item.viewMeasurement,
            ),
        )
    }

    /**
     * Blank or whitespace-only terms are not tracked, and the function then returns null instead
     * of a Job.
     */
    private fun applyFilter(query: String, isFromSuggestion: Boolean) = query
        .normalizeQuery()
        .takeIf { it.isNotEmpty() }
        ?.let { term ->
            viewModelScope.launch {
                collectContextData {
                    tracker.trackSearchTerm(
                        contextData = this,
                        isSuccess = isFromSuggestion,
                        query = term,
                    )
                }
            }
        }

    private fun clearFilter() = viewModelScope.launch {
        collectContextData {
            tracker.trackSearchStart(this)
        }
    }

    /**
     * A state flow ignores an emission equal to the current value, so saving the same text twice
     * does not re-filter.
     */
    private fun saveFilterState(state: TextFieldValue) {
        savedStateHandle.set(FILTER_SAVED_STATE_KEY, state.text)
        _filterState.tryEmit(state)
    }

    private fun String.normalizeQuery() = trim()

    companion object {
        private const val FILTER_SAVED_STATE_KEY = "filter_saved_state_key"

        // Owners that are not a ComponentActivity are treated as not changing configurations.
        val LifecycleOwner.isConfigurationChange: Boolean
            get() = (this as? ComponentActivity)?.isChangingConfigurations ?: false
    }
}
