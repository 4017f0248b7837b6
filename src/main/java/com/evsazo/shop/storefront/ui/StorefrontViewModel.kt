/*
 * Loads a storefront page and exposes it as a state stream, while passing user interactions on as
 * one-off actions. Construction starts a load that fetches a page request and asks the interactor
 * for details by the id held in saved state. It then publishes Success and tracks navigation, or
 * publishes Error on any failure. Screen events either restart that load or become navigation
 * actions on a separate shared flow.
 */
package com.evsazo.shop.storefront.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evsazo.shop.storefront.ui.StorefrontDetailsAction.NavigateUp
import com.evsazo.shop.storefront.ui.StorefrontDetailsAction.OpenLink
import com.evsazo.shop.storefront.ui.StorefrontDetailsAction.OpenProductDetails
import com.evsazo.shop.storefront.ui.StorefrontEvent.BackArrow
import com.evsazo.shop.storefront.ui.StorefrontEvent.OnItemClicked
import com.evsazo.shop.storefront.ui.StorefrontEvent.OnProductCardClick
import com.evsazo.shop.storefront.ui.StorefrontEvent.Refresh
import com.evsazo.shop.storefront.ui.StorefrontState.ErrorState
import com.evsazo.shop.storefront.ui.StorefrontState.LoadingState
import com.evsazo.shop.storefront.ui.StorefrontState.SuccessState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import storefrontanalytics.StorefrontAnalytics
import storefrontdomain.StorefrontDetailsInteractor
import pagerequest.M2PageRequestDataProvider

internal class StorefrontViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val storefrontDetailsInteractor: StorefrontDetailsInteractor,
    private val analytics: StorefrontAnalytics,
    private val m2PageRequestDataProvider: M2PageRequestDataProvider,
) : ViewModel() {
    /**
     * Starts as Loading because init launches the first load before anything can collect.
     */
    private val state = MutableStateFlow<StorefrontState>(LoadingState)
    val stateFlow: StateFlow<StorefrontState> = state
    /**
     * No replay, so actions emitted with no collector are lost; with a collector, one action can
     * wait in the buffer and later ones are dropped until it is taken, so tryEmit never suspends.
     */
    private val events = MutableSharedFlow<StorefrontDetailsAction>(
        onBufferOverflow = BufferOverflow.DROP_LATEST,
        extraBufferCapacity = 1
    )
    val eventFlow: Flow<StorefrontDetailsAction> = events

    init {
        loadStorefront()
    }

    /**
     * Any exception from the request provider, the interactor or the id lookup is caught by
     * runCatching and becomes ErrorState.
     */
    private fun loadStorefront() {
        viewModelScope.launch {
            runCatching {
                val m2PageRequest = m2PageRequestDataProvider.getRequest()
                storefrontDetailsInteractor.getStorefrontDetails(request = m2PageRequest,
                    storefrontDetailsId = getStorefrontDetailsIdValue())
            }.onSuccess {
                state.value = SuccessState(it)
                // Analytics fire only after a successful load, once per load, including retries.
                sendNavigationEvent(it.friendlyPageName)
            }.onFailure {
                state.value = ErrorState
            }
        }
    }

    /**
     * A missing id throws here, inside runCatching, so it shows as ErrorState rather than
     * crashing.
     */
    private fun getStorefrontDetailsIdValue() =
        savedStateHandle.get<String>("ARG_STOREFRONT_DETAILS_ID") ?: throw IllegalArgumentException(
            "Required value was null.")

    /**
     * Resets to Loading first so the screen leaves Error before the new result arrives.
     */
    private fun retry() {
        state.value = LoadingState
        loadStorefront()
    }

    private fun sendNavigationEvent(pageName: String) {
        analytics.trackNavigation(navigationContext = savedStateHandle["navigationContext"],
            pageName = pageName)
    }

    /**
     * Only Refresh touches state; the other events emit navigation actions.
     */
    fun onEvent(event: StorefrontEvent) {
        when (event) {
            is Refresh -> retry()
            is BackArrow -> events.tryEmit(NavigateUp)
            is OnItemClicked -> events.tryEmit(OpenLink(event.url))
            is OnProductCardClick -> events.tryEmit(OpenProductDetails(event.id, event.promoCode))
        }
    }
}
