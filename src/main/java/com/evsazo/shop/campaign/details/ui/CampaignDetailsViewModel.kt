/*
 * Drives the campaign details screen: creation starts a load that reads campaign and shelf ids
 * from saved state and asks the interactor for details. The outcome is published as Loading,
 * Success or Error. Screen events become one-shot navigation commands or a reload, and each
 * successful load reports a page view to the tracker.
 */
package com.evsazo.shop.campaign.details.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import campaign.CampaignDetailsData
import app.campaign4.CampaignArguments
import app.campaign4.CampaignTracker
import interactor.CampaignDetailsInteractor
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.navigation6.NavigationContext
import pagerequest.M2PageRequestDataProvider

class CampaignDetailsViewModel(
    private val interactor: CampaignDetailsInteractor,
    private val savedStateHandle: SavedStateHandle,
    private val analytics: CampaignTracker,
    private val m2PageRequestDataProvider: M2PageRequestDataProvider,
) : ViewModel() {
    /**
     * Holds at most one undelivered command while a collector is busy; later ones are dropped
     * until it is taken, and with no collector they are lost because nothing is replayed.
     */
    private val _events = MutableSharedFlow<CampaignNavigation>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )
    val events: Flow<CampaignNavigation>
        get() = _events

    /**
     * Starts as Loading so the screen shows progress before the first result.
     */
    private val _uiState = MutableStateFlow<CampaignUiState>(CampaignUiState.Loading)
    val uiState: StateFlow<CampaignUiState>
        get() = _uiState

    init {
        loadCampaignDetails()
    }

    private fun loadArguments(): CampaignArguments {
        // Throws IllegalArgumentException inside the load coroutine if the screen was opened
        // without arguments under this key.
        return requireNotNull(savedStateHandle.get<CampaignArguments>("ARG_CAMPAIGN_DETAILS"))
    }

    private fun loadCampaignDetails() =
        viewModelScope.launch {
            val campaignId = loadArguments().campaignId
            val shelfIds = loadArguments().shelfIds
            val request = m2PageRequestDataProvider.getRequest()
            val result = interactor.getCampaignDetails(campaignId, shelfIds, request)

            handleCampaignResult(result)
        }

    private fun handleCampaignResult(result: Result<CampaignDetailsData>) {
        // A failure sets Error and skips tracking; tracking runs only after the state is already
        // Success.
        if (result.isSuccess) {
            val campaignData = result.getOrThrow()
            _uiState.tryEmit(CampaignUiState.Success(campaignDetailsData = campaignData))
            updateTopSummary(campaignData.heroBannerData?.title)
        } else {
            _uiState.tryEmit(CampaignUiState.Error)
        }
    }

    private fun updateTopSummary(title: String?) {
        val navigationContext = savedStateHandle.get<NavigationContext>("navigationContext")
        // A banner without a title is tracked with an empty string.
        analytics.trackPage(navigationContext, title ?: "")
    }

    fun onEvent(event: CampaignUiEvent) {
        when (event) {
            is CampaignUiEvent.OnClick -> {
                _events.tryEmit(CampaignNavigation.OpenLink(event.url, event.promoCode))
            }

            is CampaignUiEvent.OnProductCardClick -> {
                _events.tryEmit(CampaignNavigation.OpenProductDetails(event.id, event.promoCode))
            }

            is CampaignUiEvent.BackArrow -> {
                _events.tryEmit(CampaignNavigation.NavigateUp)
            }

            is CampaignUiEvent.Refresh -> {
                onRefresh()
            }
        }
    }

    /**
     * Shows Loading again, then repeats the request with the same saved arguments; Refresh events
     * arrive here too.
     */
    fun onRefresh() {
        _uiState.tryEmit(CampaignUiState.Loading)
        loadCampaignDetails()
    }
}
