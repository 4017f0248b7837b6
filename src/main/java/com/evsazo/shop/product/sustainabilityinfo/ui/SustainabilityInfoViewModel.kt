/*
 * Exposes a SustainabilityInfo read from saved state as page state, and turns user clicks into
 * one-off events. The saved value seeds stateHolder, and buildUiState maps each of its values into
 * uiState on the default dispatcher. The page state carries callbacks that lead back to
 * onAssortmentUrlClicked and onClose, which emit on events.
 */
package com.evsazo.shop.product.sustainabilityinfo.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dispatchers.AppDispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.product.sustainability2.SustainabilityInfoPageState
import app.product.sustainability2.SustainabilityInfo
import savedstate.requiredProperty

class SustainabilityInfoViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val sustainabilityInfoState: SustainabilityInfo by savedStateHandle.requiredProperty<SustainabilityInfo>("sustainabilityInfo")

    // One-off events; when the buffer is full the oldest event is dropped.
    private val eventChannel = MutableSharedFlow<SustainabilityInfoEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * Nothing is replayed, so an event emitted while nothing collects is lost; tryEmit never
     * suspends because overflow drops the oldest.
     */
    val events: SharedFlow<SustainabilityInfoEvent> = eventChannel

    private val stateHolder = MutableStateFlow(sustainabilityInfoState)
    /**
     * The initial value is built at once, so uiState holds a complete page state from
     * construction, before the eagerly started mapping first runs.
     */
    val uiState: StateFlow<SustainabilityInfoPageState> = stateHolder
        .map(::buildUiState)
        .flowOn(AppDispatchers.default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, buildUiState(sustainabilityInfoState))

    private fun buildUiState(currentState: SustainabilityInfo): SustainabilityInfoPageState =
        SustainabilityInfoPageState(
            sustainabilityInfoState = currentState,
            onAssortmentUrlClick = OpenAssortmentUrlAction(currentState.assortmentUrl, ::onAssortmentUrlClicked),
            onClose = ::onClose,
        )

    internal fun onAssortmentUrlClicked(assortmentUrl: SustainabilityInfo.AssortmentUrl) {
        stateHolder.value.assortmentUrl
        eventChannel.tryEmit(SustainabilityInfoEvent.OpenUrl(assortmentUrl))
    }

    fun onClose() {
        eventChannel.tryEmit(SustainabilityInfoEvent.Close)
    }

    /**
     * Wraps the url and its callback as a no-argument function; as a data class, actions with
     * equal url and callback compare equal, so rebuilt states need not differ.
     */
    data class OpenAssortmentUrlAction(
        private val assortmentUrl: SustainabilityInfo.AssortmentUrl,
        private val onClick: (SustainabilityInfo.AssortmentUrl) -> Unit,
    ) : () -> Unit {
        override fun invoke() {
            onClick(assortmentUrl)
        }
    }

}
