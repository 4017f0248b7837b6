/*
 * Holds the state of the settings overview screen: the session's login, a loading flag driven by
 * pending chat actions, and one event stream for navigation. That stream merges the events this
 * class raises on clicks with the events forwarded from the app-update and feedback delegates. The
 * class implements three contracts by delegation, so callers reach those delegates' members
 * directly through it. The delegates are also shut down when this ViewModel is cleared.
 */
package com.evsazo.shop.settings.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.session.Login
import app.session.SessionStore
import appupdate3.AppUpdateContract
import chat.pending.ChatPendingActionsReader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.settings4.ViewLifecycleHost
import lifecycle.events.SingleLiveEvent
import dashboard.selectoverview.SelectOverviewContract

/**
 * More than one delegated contract supplies lifecycleOwner, so the class must override it and
 * supplies its own merged stream instead.
 */
class SettingsOverviewViewModel(
    private val analytics: SettingsOverviewTracker,
    private val appUpdateViewModel: AppUpdateContract,
    private val feedbackViewModel: ViewLifecycleHost,
    private val selectEntryViewModel: SelectOverviewContract,
    private val pendingChatActions: ChatPendingActionsReader,
    sessionState: SessionStore,
) : ViewModel(),
    SelectOverviewContract by selectEntryViewModel,
    AppUpdateContract by appUpdateViewModel,
    ViewLifecycleHost by feedbackViewModel {

    /**
     * The login is null both when there is no session and when the session has no login;
     * asLiveData collects only while the LiveData is observed.
     */
    val sessionState: LiveData<Login?> = sessionState.sessionFlow.map { it?.login }.asLiveData()

    private val loadingState = MutableStateFlow(false)

    /**
     * Exposes a read-only view so that only the pending-chat collector can change the flag.
     */
    val loading: StateFlow<Boolean> = loadingState

    private val actionEvent = SingleLiveEvent<SettingsOverviewEvent>()
    /**
     * The cast hides the mutable event type from observers; as a SingleLiveEvent, each event is
     * meant for one delivery rather than being replayed.
     */
    override val lifecycleOwner = actionEvent as LiveData<SettingsOverviewEvent>

    init {
        // Forward the events of the delegated view models to this screen's event stream.
        actionEvent.addSource(appUpdateViewModel.lifecycleOwner) { actionEvent.value = it }
        // Both delegates' streams are re-emitted unchanged, so the screen observes a single
        // lifecycleOwner for all of its events.
        actionEvent.addSource(feedbackViewModel.lifecycleOwner) { actionEvent.value = it }
        // Starts in init within viewModelScope, so the collection lasts until the ViewModel is
        // cleared.
        collectPendingChatActions()
    }

    private fun collectPendingChatActions() {
        viewModelScope.launch {
            // Each Boolean replaces the loading flag; a MutableStateFlow drops a value equal to
            // the current one, so repeated values do not re-notify collectors.
            pendingChatActions.observePendingActions().collect { loadingState.emit(it) }
        }
    }

    /**
     * Maps a clicked row to a screen event and then tracks it; for example, Orders sets OpenOrders
     * and then calls trackAction(Orders).
     */
    fun onItemClicked(item: SettingsOverviewItem) {
        when (item) {
            // No event is set here; anything openAppUpdate emits arrives through the forwarded
            // app-update source.
            SettingsOverviewItem.AppUpdate -> openAppUpdate()
            SettingsOverviewItem.Account -> actionEvent.value = SettingsOverviewEvent.OpenAccount
            SettingsOverviewItem.CustomerService -> actionEvent.value = SettingsOverviewEvent.OpenCustomerService
            SettingsOverviewItem.Feedback -> actionEvent.value = SettingsOverviewEvent.ShowFeedbackDialog
            SettingsOverviewItem.Invoices -> actionEvent.value = SettingsOverviewEvent.OpenInvoices
            SettingsOverviewItem.Login -> actionEvent.value = SettingsOverviewEvent.OpenLogin
            SettingsOverviewItem.Orders -> actionEvent.value = SettingsOverviewEvent.OpenOrders
            SettingsOverviewItem.ProductHistory -> actionEvent.value = SettingsOverviewEvent.OpenProductHistory
            SettingsOverviewItem.Select -> actionEvent.value = SettingsOverviewEvent.OpenMySelect
            SettingsOverviewItem.Settings -> actionEvent.value = SettingsOverviewEvent.OpenSettings
            SettingsOverviewItem.TermsAndConditions -> actionEvent.value = SettingsOverviewEvent.OpenTermsAndConditions
            is SettingsOverviewItem.SelectHeaderItem -> {
                // The event carries the header's own navigation action, and its context is then
                // sent to the tracker.
                actionEvent.value = SettingsOverviewEvent.OpenSelectHeaderAction(item.action)
                analytics.trackSelectHeaderWithContext(item.action.context)
            }

            // The title row raises no event and is only reported to analytics.
            SettingsOverviewItem.SelectHeaderTitleItem -> analytics.trackSelectHeaderSelected()
        }

        // Runs for every row, including those whose analyticsData is null.
        analytics.trackAction(item)
    }

    override fun onCleared() {
        // The qualified super picks ViewModel's onCleared, because the delegated AppUpdateContract
        // also declares one; the delegates are then cleaned up explicitly.
        super<ViewModel>.onCleared()
        appUpdateViewModel.onCleared()
        selectEntryViewModel.cancelScope()
    }
}
