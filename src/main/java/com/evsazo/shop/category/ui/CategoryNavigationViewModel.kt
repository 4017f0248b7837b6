/*
 * Loads the navigation for a category id taken from saved state as soon as the view model is
 * created. It publishes the result through state as Loading, Content or Error. Item clicks come
 * back from the mapper's callback into onEvent, which emits a NavigateToUrl event on events and
 * reports the click to the tracker. Back presses consult the navigation store: a pending state is
 * shown again, otherwise a NavigateUp event is sent.
 */
package com.evsazo.shop.category.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import app.category.nav.CategoryNavigationStore
import app.category.nav.NavigationAnalytics
import lifecycle.events.requiredSavedStateProperty
import com.evsazo.shop.navigation.model.CategoryNavigation
import com.evsazo.shop.navigation.model.NavigationItem
import com.evsazo.shop.navigation.model.NavigationRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CategoryNavigationViewModel(
    private val navigationRepository: NavigationRepository,
    private val categoryNavigationStateMapper: CategoryNavigationStateMapper,
    private val categoryNavigationTracker: NavigationAnalytics,
    private val categoryNavigationStore: CategoryNavigationStore,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {
        /**
         * Levels requested from the repository; each load passes a fresh copy, so the shared array
         * itself is never handed out.
         */
        private val navigationLevels = intArrayOf(
            2, 3
        )
    }

    private val categoryNavigationId by requiredSavedStateProperty<Long>(savedStateHandle, "ARG_CATEGORY_NAVIGATION_ID")

    /**
     * One-shot events. tryEmit never suspends here, and with one spare slot and DROP_OLDEST a
     * burst keeps only the newest unread event.
     */
    private val eventChannel = MutableSharedFlow<CategoryNavigationEvent.Action>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val events: SharedFlow<CategoryNavigationEvent.Action> = eventChannel

    private val stateFlow = MutableStateFlow<CategoryNavigationState>(CategoryNavigationState.Loading)
    val state: StateFlow<CategoryNavigationState> = stateFlow

    init {
        loadNavigation()
    }

    private fun loadNavigation() {
        viewModelScope.launch {
            // Reset to Loading first so that a TryAgain retry after Error shows loading again.
            stateFlow.emit(CategoryNavigationState.Loading)
            navigationRepository.getNavigation(
                categoryNavigationId,
                intArrayOf(*navigationLevels)
            ).onSuccess { categoryNavigation ->
                applyNavigation(categoryNavigation)
            }.onFailure {
                stateFlow.emit(CategoryNavigationState.Error)
            }
        }
    }

    /**
     * The click callback captures this navigation's tracking payload, so every item click carries
     * it into NavigateToUrl.
     */
    private suspend fun applyNavigation(categoryNavigation: CategoryNavigation) {
        stateFlow.emit(
            categoryNavigationStateMapper.map(categoryNavigation) { item ->
                onEvent(CategoryNavigationEvent.ScreenState.Item(item, categoryNavigation.tracking))
            }
        )
    }

    private fun trackItemClick(item: NavigationItem, tracking: AdobeAnalyticsPayload?) {
        eventChannel.tryEmit(CategoryNavigationEvent.Action.NavigateToUrl(item.url, tracking))
        categoryNavigationTracker.trackNavigation(item)
    }

    private fun refreshState() {
        val cachedState = categoryNavigationStore.takePendingFragment()
        if (cachedState != null) {
            stateFlow.tryEmit(cachedState)
        } else {
            eventChannel.tryEmit(CategoryNavigationEvent.Action.NavigateUp)
        }
    }

    fun handleBackPress(): Boolean {
        // Returns true to consume the back press only when the store holds a pending state.
        // refreshState then takes that state, and if the take yields null it sends NavigateUp
        // instead.
        return if (categoryNavigationStore.pendingFragment != null) {
            refreshState()
            true
        } else {
            false
        }
    }

    fun onEvent(event: CategoryNavigationEvent.ScreenState) {
        when (event) {
            is CategoryNavigationEvent.ScreenState.Item -> {
                trackItemClick(event.navigationItem, event.tracking)
            }
            is CategoryNavigationEvent.ScreenState.TryAgain -> loadNavigation()
        }
    }
}
