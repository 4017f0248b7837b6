/*
 * Drives a server-driven page screen. Start, retry and onboarding refresh triggers are merged into
 * one shared stream, and each trigger not yet consumed reloads the page through the loader and
 * mapper into a PageState. Page events run their actions through the action converter and emit
 * navigation into a small shared flow. A separate state flow holds the slot-reference dialog until
 * it is cleared.
 */
package app.priratro.mapping

import action.mapper.ActionConverter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dispatchers.AppDispatchers
import logging.Logger
import app.onboarding2.OnboardingStep
import app.onboarding2.RefreshTriggerProvider
import app.page.PageState
import app.priratro.client.PageLoader
import wishlist.ui.add.WishListAddView
import com.evsazo.sdui.client.model.Action
import com.evsazo.sdui.client.model.Event
import com.evsazo.sdui.client.model.Navigation
import com.evsazo.sdui.client.model.Page
import com.evsazo.sdui.client.model.SDUIColor
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.rx3.asFlow

abstract class SimplePageViewModel(
    private val state: SavedStateHandle,
    private val pageMapper: PageMapper,
    private val pageRepository: PageLoader,
    private val wishListViewModel: WishListAddView,
    private val actionMapper: ActionConverter,
    refreshTriggerProvider: RefreshTriggerProvider,
    refreshTriggerTypes: List<OnboardingStep> = emptyList(),
) : ViewModel(), WishListAddView by wishListViewModel {

    /**
     * With no collector, a newer navigation replaces the buffered one, so tryEmit never fails and
     * only the latest pending navigation survives.
     */
    private val navigationChannel = MutableSharedFlow<Navigation>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val navigationFlow: Flow<Navigation> = navigationChannel


    private val pageFlow: Flow<PageState> = flow {
        Logger.debug("Refresh trigger loading...")
        emit(pageRepository.loadPage(state))
    }.mapPageResult()

    /**
     * DROP_LATEST means a retry arriving while one is still buffered is discarded.
     */
    private val retryChannel =
        MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)

    /**
     * Triggers within 100 ms collapse into one, e.g. "onStart" followed quickly by a retry loads
     * once; replay = 1 hands the last trigger to late subscribers.
     */
    private val refreshTriggerFlow =
        merge(retryChannel, refreshTriggerProvider.triggersFor(refreshTriggerTypes).asFlow())
            .onStart { emit("onStart") }
            .onEach { Logger.debug("Refresh trigger '$it'") }
            .debounce(100)
            .map { PageLoadTrigger(it) }
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)


    val pageState: StateFlow<PageState> = refreshTriggerFlow
        // A trigger replayed to a new subscriber does not load the page again
        .filter { !it.consumed }
        .transformLatest {
            // Marking the shared replayed instance stops a resubscription after the 5 s timeout
            // from loading again, so the state keeps its previous value.
            it.consumed = true
            // transformLatest cancels an in-flight load when a newer trigger arrives.
            emitAll(pageFlow)
        }
        .flowOn(AppDispatchers.io)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            PageState.Loading
        )

    /**
     * A failure from either the loader or toPageSpec is logged and becomes PageState.Error.
     */
    private fun Flow<Result<Page>>.mapPageResult(): Flow<PageState> = map { pageResult ->
        pageResult
            .mapCatching { pageMapper.toPageSpec(it) }
            .onFailure {
                Logger.error(it, "Error loading simple shop page")
            }
            .getOrElse { PageState.Error }
    }

    private val _slotReferencesState =
        MutableStateFlow<DialogState?>(null)
    val slotReferencesState: Flow<DialogState?>
        get() = _slotReferencesState

    private data class PageLoadTrigger(val type: String, var consumed: Boolean = false)

    private fun navigate(navigation: Navigation) {
        navigationChannel.tryEmit(navigation)
    }

    private fun executeAction(action: Action) {
        actionMapper.create(this, action).execute()
    }

    fun clearSlots() {
        _slotReferencesState.value = null
    }

    fun retry() {
        retryChannel.tryEmit("Retry")
    }

    /**
     * Actions run in list order before any navigation is emitted.
     */
    fun handleEvent(event: Event) {
        event.actions?.forEach {
            executeAction(it)
        }
        event.navigation?.let {
            navigate(it)
        }
    }

    fun showSlotReferences(
        slotReferences: List<String>,
        dismissible: Boolean,
        backgroundColor: SDUIColor?
    ) {
        _slotReferencesState.value = DialogState(
            slotReferences = slotReferences,
            dismissible = dismissible,
            background = backgroundColor
        )
    }

    public override fun onCleared() {
        // The delegated wish-list view is cleared before the ViewModel's own cleanup.
        wishListViewModel.onCleared()
        super<ViewModel>.onCleared()
    }

    private companion object
}
