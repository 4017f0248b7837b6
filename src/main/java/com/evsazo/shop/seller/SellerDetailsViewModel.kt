/*
 * Fetches one seller's details on a background dispatcher and exposes them as a single UI state
 * flow. Back and URL navigation requests go out through a separate event flow. Loading starts on
 * construction and first moves the state to loading. It then moves to mapped content, or to an
 * error state whose retry runs the same load again.
 */
package com.evsazo.shop.seller

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evsazo.shop.seller.NavigationEvent.NavigateBack
import com.evsazo.shop.seller.NavigationEvent.NavigateUrl
import com.evsazo.shop.seller.SellerDetailsState.ContentState
import dispatchers.AppDispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.url.UrlEvent
import lifecycle.events.requiredSavedStateProperty
import app.seller.M2PageFetcher
import app.seller.toDetailsId
import app.seller.SellerDetailsParameters

class SellerDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val sellerDetailsStateMapper: SellerDetailsFactoryProvider,
    private val sellerRepository: M2PageFetcher,
) : ViewModel() {

    private val parameters: SellerDetailsParameters by requiredSavedStateProperty(savedStateHandle, "sellerDetailsParameters")
    private val stateHolder: SellerDetailsState = SellerDetailsState(onNavigateBack = ::onNavigateBack)
    /**
     * One extra buffer slot with drop-oldest means tryEmit never fails. An event emitted while
     * nothing collects is lost, because there is no replay.
     */
    private val eventChannel =
        MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val events = eventChannel.asSharedFlow()

    private val mutableUiState = MutableStateFlow(stateHolder)

    val uiState = mutableUiState.asStateFlow()

    /**
     * This block must stay below the field declarations: Kotlin runs initializers in order, so
     * moving it up would start the load before mutableUiState exists.
     */
    init {
        loadSellerDetails()
    }

    fun loadSellerDetails() {
        viewModelScope.launch(AppDispatchers.Dispatchers.background()) {
            mutableUiState.update { it.copy(contentState = ContentState.LoadingState) }
            try {
                // getOrThrow turns a failed result into an exception, which sends it to the catch
                // below.
                val details = sellerRepository.fetch(null, parameters.toDetailsId()).getOrThrow()

                mutableUiState.update {
                    it.copy(contentState = sellerDetailsStateMapper.createFactory(details, ::openUrl))
                }
            } catch (e: Exception) {
                Logger.instance.error(e)
                mutableUiState.update { uiState ->
                    uiState.copy(contentState = ContentState.ErrorState(onRetryClick = ::loadSellerDetails))
                }
            }
        }
    }

    fun onNavigateBack() {
        eventChannel.tryEmit(NavigateBack)
    }

    fun openUrl(url: String) {
        eventChannel.tryEmit(NavigateUrl(UrlEvent(url)))
    }
}
