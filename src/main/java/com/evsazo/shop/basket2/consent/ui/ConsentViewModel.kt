/*
 * Drives a consent screen. It syncs consents from the repository when the state flow starts and
 * again on each retry, then maps each result into screen state that the screen observes through
 * state. Consenting submits the basket item ids while the bottom bar shows loading. On success it
 * sends analytics and queues a close event; on failure it swaps in the mapped failure page.
 * Declining or closing only queues a close event, and observeState reports the screen view once.
 */
package com.evsazo.shop.basket2.consent.ui

import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import consentdomain.Consent.ConsentItem
import consentdomain.ConsentRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.consent.state.ConsentScreenState
import app.consent.state.ConsentScreenStateMapper
import app.consent.state.ConsentUiState
import stateflow.asScopedState
import kotlin.time.Duration.Companion.milliseconds

class ConsentViewModel(
    private val analyticsTracker: AnalyticsTracker,
    private val mapper: ConsentScreenStateMapper,
    private val repository: ConsentRepository,
) : ViewModel() {
    /**
     * Shows the loading page until the first sync result is mapped.
     */
    private val initialState =
        ConsentScreenState(
            onClose = ::onCloseClicked,
            page = ConsentUiState.LoadingPage,
        )

    /**
     * The unlimited channel lets trySend always succeed, so close actions queue up while nobody
     * collects events.
     */
    private val closeEvents = Channel<ConsentAction>(Channel.UNLIMITED)
    val events: Flow<ConsentAction> = closeEvents.receiveAsFlow()

    /**
     * With a buffer of one and DROP_OLDEST, tryEmit never fails, and rapid retry taps collapse
     * into one pending retry.
     */
    private val retryEvents =
        MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * The Unit emitted on start triggers the first sync without any retry click.
     */
    private val retries = retryEvents.onStart { emit(Unit) }

    /**
     * The mapper receives the handler references so the mapped screen can call back into this view
     * model. onConsentClicked and loadConsent also write this state directly, and a later sync
     * result replaces those writes.
     */
    private val mutableState: MutableStateFlow<ConsentScreenState> =
        retries
            .map { repository.syncConsents() }
            .mapLatest { consentResult ->
                mapper.toScreenState(
                    consentResult,
                    ::onCloseClicked,
                    ::onConsentClicked,
                    ::onDeclineClicked,
                    ::onRetryClicked,
                )
            }.asScopedState(
                viewModelScope,
                initialState,
            )

    val state: StateFlow<ConsentScreenState> = mutableState

    fun onCloseClicked() {
        closeEvents.trySend(ConsentAction.DeclineAndClose.instance)
    }

    internal fun onConsentClicked(
        basketItemIds: List<String>,
        analytics: AdobeAnalyticsAction?,
    ) {
        viewModelScope.launch {
            loadConsent {
                repository.submitConsents(basketItemIds.map(::ConsentItem)).getOrElse {
                    // The failure page replaces the current one and the lambda returns early, so
                    // no analytics or close event is sent. The finally in loadConsent still clears
                    // loading.
                    mutableState.value = mapper.toScreenState(
                        Result.failure(it), ::onCloseClicked, ::onConsentClicked, ::onDeclineClicked, ::onRetryClicked,
                    )
                    return@loadConsent
                }
                analytics?.let(::sendAnalytics)
                // Reached only after a successful submit.
                closeEvents.trySend(ConsentAction.ConsentAndClose.instance)
            }
        }
    }

    internal fun onDeclineClicked(analytics: AdobeAnalyticsAction?) {
        analytics?.let(::sendAnalytics)
        onCloseClicked()
    }

    /**
     * Suspends until the first consent page appears in state, then tracks its viewMeasurement once
     * if it is present. first() ends collection after that.
     */
    fun observeState() {
        viewModelScope.launch {
            state
                .filterIsInstance<ConsentScreenState>()
                .map { it.page }
                .filterIsInstance<ConsentUiState.ConsentPage>()
                .first()
                .viewMeasurement
                ?.let { adobeScreen -> analyticsTracker.trackScreen(ScreenView(adobeScreen)) }
        }
    }

    internal fun onRetryClicked() {
        retryEvents.tryEmit(Unit)
    }

    /**
     * The flag is cleared in finally, so an exception or cancellation in block cannot leave the
     * bottom bar loading. The delay also runs after the early failure return, so a 50 ms submit
     * keeps loading visible for about 350 ms.
     */
    private suspend fun loadConsent(block: suspend () -> Unit) {
        try {
            mutableState.update { it.withLoading(active = true) }
            block()
            delay(300.milliseconds)
        } finally {
            mutableState.update { it.withLoading(active = false) }
        }
    }

    private fun sendAnalytics(analytics: AdobeAnalyticsAction) {
        analyticsTracker.track(AnalyticsAction(analytics))
    }

    private companion object {
        // Sets the loading flag of the bottom bar, if there is one
        fun ConsentScreenState.withLoading(active: Boolean): ConsentScreenState =
            copy(bottomBar = bottomBar?.copy(isLoading = active))
    }
}
