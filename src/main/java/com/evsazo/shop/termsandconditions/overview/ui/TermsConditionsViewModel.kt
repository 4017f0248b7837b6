package com.evsazo.shop.termsandconditions.overview.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import domain.TermsInteractor
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * View model for terms and conditions overview screen.
 *
 * @property termsInteractor Interactor which provides terms data
 * @property featureFlags Provides feature flags
 */
class TermsConditionsViewModel(
    private val termsInteractor: TermsInteractor,
    private val featureFlags: FeatureFlags,
) : ViewModel() {

    /**
     * tryEmit never suspends here: one effect can wait for a slow collector and newer ones are
     * dropped meanwhile. With no collector, effects are lost.
     */
    private val _effects: MutableSharedFlow<TermsConditionsEffect> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)
    val effects: Flow<TermsConditionsEffect> = _effects

    private val _state: MutableStateFlow<TermsScreenState> =
        MutableStateFlow(TermsScreenState.Loading)
    val state: StateFlow<TermsScreenState> = _state

    /**
     * The fetch starts as soon as the view model is created, so the state begins at Loading and
     * leaves it once.
     */
    init {
        fetchTermsState()
    }

    private fun fetchTermsState() {
        viewModelScope.launch {
            // Any exception from getTermsAndConditions ends as the Error state rather than escaping the
            // coroutine.
            runCatching { termsInteractor.getTermsAndConditions() }
                .run {
                    onSuccess { sections ->
                        _state.tryEmit(TermsScreenState.Success(sections))
                    }
                    onFailure {
                        _state.tryEmit(TermsScreenState.Error)
                    }
                }
        }
    }

    /**
     * Each Refresh launches its own fetch; whichever finishes last sets the final state.
     */
    private fun reload() {
        _state.tryEmit(TermsScreenState.Loading)
        fetchTermsState()
    }

    /**
     * On an [event] from ui is called.
     */
    fun onEvent(event: TermsScreenAction) {
        // The flag is read on every tap, so a flag change applies from the next tap.
        when (event) {
            is TermsScreenAction.TermsAndConditionItem -> _effects.tryEmit(
                if (featureFlags.isEnabled(Feature.TERMS_CONDITIONS_DETAILS)) {
                    TermsConditionsEffect.OpenDetails(
                        sectionTitle = event.termsSectionDetails.text,
                        contentUrl = event.termsSectionDetails.relative
                    )
                } else {
                    // This path uses the absolute url, while OpenDetails uses the relative one.
                    TermsConditionsEffect.OpenLink(event.termsSectionDetails.absolute)
                }
            )

            is TermsScreenAction.BackArrow -> _effects.tryEmit(TermsConditionsEffect.Close)
            is TermsScreenAction.Refresh -> reload()
        }
    }
}
