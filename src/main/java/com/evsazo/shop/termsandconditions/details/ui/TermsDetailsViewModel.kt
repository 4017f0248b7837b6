/*
 * Fetches terms details for a URL taken from saved state as soon as the view model is built, and
 * publishes the result as screen state. Screen events either restart that fetch or become one-shot
 * actions that the screen collects from effects.
 */
package com.evsazo.shop.termsandconditions.details.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import domain.TermsDetailsDataSource

internal class TermsDetailsViewModel(private val interactor: TermsDetailsDataSource, private val savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Buffers one action for a slow collector; when the buffer is full, a new action is dropped
     * instead of suspending, so tryEmit never blocks.
     */
    private val events = MutableSharedFlow<TermsAndConditionsDetailsAction>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)
    private val mutableState = MutableStateFlow<TermsDetailsState>(TermsDetailsState.Loading)

    val effects: Flow<TermsAndConditionsDetailsAction> get() = events
    val state: StateFlow<TermsDetailsState> get() = mutableState

    /**
     * The URL is read again on each access; a missing argument throws, and a non-String value
     * fails the cast.
     */
    private val url: String
        get() = requireNotNull(savedStateHandle.get<Any>("ARG_TERMS_AND_CONDITIONS_DETAILS")) as String

    init {
        loadTerms()
    }

    private fun loadTerms() {
        viewModelScope.launch {
            // Any exception thrown by the fetch becomes Error state instead of escaping the
            // coroutine.
            val result = runCatching { interactor.fetchTermsDetails(url) }
            if (result.isSuccess) {
                mutableState.value = TermsDetailsState.Success(result.getOrThrow())
            } else {
                mutableState.value = TermsDetailsState.Error
            }
        }
    }

    private fun retry() {
        // Resetting to Loading first lets the screen show progress until the new fetch completes.
        mutableState.value = TermsDetailsState.Loading
        loadTerms()
    }

    fun onEvent(event: TermsDetailsEvent) {
        when (event) {
            is TermsDetailsEvent.BackArrow -> events.tryEmit(TermsAndConditionsDetailsAction.NavigateUp)
            is TermsDetailsEvent.Refresh -> retry()
            is TermsDetailsEvent.OnPrintClick -> events.tryEmit(TermsAndConditionsDetailsAction.OpenPrintPreviewer(event.absoluteUrl))
        }
    }
}
