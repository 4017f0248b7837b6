/*
 * Backs the search screen: it holds the editable query, turns it into suggestions, loads the root
 * navigation content and turns user actions into one-shot SearchAction and error Message events.
 * Each query change is debounced, reduced to trimmed text, deduplicated and stripped of blank
 * values before the suggestions interactor is asked to update. The interactor's latest list is
 * then exposed as a StateFlow while the screen subscribes. History writes and deletes go to the
 * ReviewStore, and a successful write starts a history reload through the interactor.
 */
package com.evsazo.shop.search.ui

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.category.nav.ContentState
import app.category.nav.ItemState
import app.repository.SearchSuggestion
import app.review.data.ReviewStore
import app.search3.Message
import app.search3.SearchExperiment
import app.search3.SearchOrigin
import app.search3.SearchSuggestionsAnalytics
import app.settings5.Experiments
import app.settings5.Variant
import app.ui.components.FeedbackType
import dispatchers.AppDispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger
import com.evsazo.shop.navigation.model.NavigationRepository
import resources.StringRes
import search.SearchSuggestionsInteractor
import text2.isNumeric
import text2.isUrl

@OptIn(FlowPreview::class)
internal class SearchViewModel constructor(
    private val suggestionsInteractor: SearchSuggestionsInteractor,
    private val searchHistoryRepository: ReviewStore,
    private val navigationRepository: NavigationRepository,
    private val searchAnalytics: SearchSuggestionsAnalytics,
    private val experiments: Experiments,
) : ViewModel() {
    /**
     * Starts empty, and the pipeline drops blank text, so no suggestion query runs until non-blank
     * text is typed.
     */
    private val queryTextState = MutableStateFlow(TextFieldValue())
    private val suggestionsState = suggestionsInteractor.history
    /**
     * Moves to Content only when the navigation load succeeds; on failure it stays Loading.
     */
    private val searchState: MutableStateFlow<ContentState> = MutableStateFlow(ContentState.Loading)

    private val suggestionsFlow: StateFlow<List<SearchSuggestion>>
    /**
     * Has no replay and a one-slot buffer that drops the oldest value, so tryEmit never suspends.
     * Events emitted while nothing collects are lost.
     */
    private val events = MutableSharedFlow<SearchAction>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val errorEvents = MutableSharedFlow<Message>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * A StateFlow keeps only the latest value: emitDismiss sets it to opened and emitClear sets it
     * back to closed.
     */
    private val clearEvents: MutableStateFlow<BarcodeState> =
        MutableStateFlow(BarcodeState.BarcodeClosed)

    /**
     * Example: typing "ab" and then "abc" within 32 ms sends only "abc". A later " abc " trims to
     * the same text and is dropped. combine emits nothing until one non-blank query has passed, so
     * subscribers see the initial emptyList() until then.
     */
    init {
        // Queries the suggestions for every settled, non-blank query and exposes the latest list.
        suggestionsFlow = queryTextState
            .debounce(32)
            .textOnly()
            .distinctUntilChanged()
            .nonBlankOnly()
            .onEach { suggestionsInteractor.updateSuggestions(it) }
            .combine(suggestionsInteractor.suggestions) { _, suggestions ->
                suggestions
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
        loadInitialState()
    }

    /**
     * The empty value is blank, so it never reaches the interactor, and suggestionsFlow keeps its
     * previous list.
     */
    fun clearQuery() {
        searchAnalytics.trackQueryDeleted()
        queryTextState.value = TextFieldValue()
    }

    fun emitClear() {
        clearEvents.value = BarcodeState.BarcodeClosed
    }

    fun getClearEvents(): StateFlow<BarcodeState> = clearEvents

    internal fun getSearchState(): Flow<ContentState> {
        return searchState
    }

    internal fun getErrorEventsFlow(): Flow<Message> {
        return errorEvents
    }

    internal fun getSuggestions() = suggestionsState

    internal fun getQueryText(): Flow<TextFieldValue> = queryTextState

    internal fun getSuggestionsFlow() = suggestionsFlow

    /**
     * Read again on every access: true for any state except variant B.
     */
    val isOptedOut: Boolean
        get() = !experiments.hasVariant(SearchExperiment.INSTANCE.experiment, Variant.getVariantB())

    /**
     * True only when the control variant is active.
     */
    val isOptedIn: Boolean
        get() = experiments.hasVariant(SearchExperiment.INSTANCE.experiment, Variant.getControlVariant())

    private fun loadInitialState() {
        viewModelScope.launch {
            // fold sends the items into searchState on success; a failure is only logged.
            navigationRepository.getNavigation(ROOT_ID, intArrayOf(1)).fold(
                onSuccess = {
                    searchState.emit(ContentState.Content(it.items))
                },
                onFailure = { Logger.error(it) },
            )
        }
    }

    /**
     * Each call launches a new coroutine in viewModelScope.
     */
    private fun loadHistory() {
        viewModelScope.launch {
            suggestionsInteractor.collectHistory()
        }
    }

    /**
     * Only fills the field with the trimmed text and puts the cursor at its end; unlike
     * onSuggestionPicked it adds no history and emits no action.
     */
    internal fun onSuggestionSelected(suggestion: SearchSuggestion) {
        searchAnalytics.trackAutoFillClick()
        updateQueryText(suggestion.text.trim())
    }

    /**
     * Order matters because numeric text is checked before the URL test: digit-only text becomes a
     * barcode product search, text accepted by isUrl opens as a URL, and any other non-null text
     * emits scanResultError. A null query does nothing.
     */
    internal fun onQueryConfirmed(query: String?) {
        viewModelScope.launch(AppDispatchers.io()) {
            when {
                query != null && query.isNumeric() -> searchBarcode(query)
                query != null && query.isUrl() -> searchText(query)
                query != null -> errorEvents.tryEmit(Message(StringRes.scanResultError, FeedbackType.Error))
            }
        }
    }

    internal fun onItemClicked(click: ItemState.SelectedItemState.Item) {
        searchAnalytics.trackMainNavClick()
        events.tryEmit(SearchAction.OpenCategoryItem(click.id))
    }

    internal fun getEvents(): Flow<SearchAction> = events

    /**
     * Hands the suggestion to the store's save; a failure is logged as a warning and only a
     * success reloads history.
     */
    internal fun deleteHistoryItem(suggestion: SearchSuggestion) {
        viewModelScope.launch {
            runCatching {
                searchHistoryRepository.save(suggestion)
            }.onFailure { error ->
                Logger.warn(
                    error,
                    "Failed to delete search history item",
                )
            }.onSuccess {
                refreshHistoryItems()
            }
        }
    }

    /**
     * A failure is logged; the search goes ahead without its history entry.
     */
    private fun addToHistory(suggestion: SearchSuggestion) {
        viewModelScope.launch {
            runCatching {
                searchHistoryRepository.add(suggestion)
            }.onFailure { error ->
                Logger.warn(error, "Failed to store search history item")
            }.onSuccess {
                // Runs only after add returns without throwing.
                refreshHistoryItems()
            }
        }
    }

    internal fun refreshHistoryItems() {
        loadHistory()
    }

    /**
     * Example: "  shoes " becomes "shoes", which is stored as a historic query and opens a product
     * list with TYPED origin. A whitespace-only term returns before either step.
     */
    internal fun searchTyped(searchTerm: CharSequence) {
        val term = searchTerm.trim().toString()
        if (term.isEmpty()) return
        addToHistory(SearchSuggestion.QuerySuggestion.HistoricQuerySuggestion(term))
        emitSearch(term, SearchOrigin.TYPED)
    }

    internal fun setQueryText(text: TextFieldValue) {
        queryTextState.value = text
    }

    /**
     * Product suggestions leave the query text and history unchanged, but every suggestion still
     * emits its own action.
     */
    internal fun onSuggestionPicked(suggestion: SearchSuggestion) {
        if (suggestion !is SearchSuggestion.Product) {
            val textValue = suggestion.text
            updateQueryText(textValue)
            addToHistory(suggestion)
        }
        events.tryEmit(suggestion.toSearchAction())
    }

    fun emitDismiss() {
        clearEvents.value = BarcodeState.BarcodeOpened
    }

    internal fun emitDismissSearch() {
        events.tryEmit(SearchAction.OpenSettings)
    }

    internal fun trackFocus(focused: Boolean) {
        searchAnalytics.trackBackArrowClick(focused)
    }

    internal fun trackKeyboard(visible: Boolean) {
        searchAnalytics.trackHistoryShown(visible)
    }

    /**
     * A collapsed TextRange at text.length puts the cursor after the last character.
     */
    private fun updateQueryText(text: String) {
        setQueryText(TextFieldValue(text = text, selection = TextRange(text.length)))
    }

    private fun searchBarcode(query: String) {
        searchAnalytics.trackBarcodeSearch(query)
        emitSearch(query, SearchOrigin.BARCODE)
    }

    /**
     * Records the barcode-search analytics event and then opens the query, untrimmed, as a URL.
     */
    private fun searchText(query: String) {
        searchAnalytics.trackBarcodeSearch(query)
        events.tryEmit(SearchAction.OpenUrl(query))
    }

    private fun emitSearch(
        query: String,
        origin: SearchOrigin,
    ) {
        events.tryEmit(
            SearchAction.OpenProductList(query, searchType = origin),
        )
    }

    /**
     * Maps each field value to its trimmed text and collects upstream in the collector's own
     * coroutine.
     */
    private class TrimmedQueryFlow(
        private val flow: Flow<TextFieldValue>,
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect { fieldValue ->
                collector.emit(fieldValue.text.trim())
            }
        }
    }

    private fun Flow<TextFieldValue>.textOnly(): TrimmedQueryFlow =
        TrimmedQueryFlow(this)

    /**
     * Drops blank strings so whitespace never reaches updateSuggestions.
     */
    private class NonBlankQueryFlow(
        private val flow: Flow<String>,
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect { text ->
                if (text.isNotBlank()) {
                    collector.emit(text)
                }
            }
        }
    }

    private fun Flow<String>.nonBlankOnly(): NonBlankQueryFlow = NonBlankQueryFlow(this)

    companion object {
        // Passed to getNavigation as the identifier of the content loaded at start.
        private const val ROOT_ID = 0L
    }
}
