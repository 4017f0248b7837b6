/*
 * Drives a notification opt-in button for one InboxCategory. It feeds permission results into the
 * status mapper, narrows the resulting statuses to that category for the UI, and turns clicks into
 * navigation requests, opt-in changes, dismissals and analytics. A click is resolved against the
 * latest button state. A permission result that arrives after an observed navigation event is
 * treated as the answer to the permission modal.
 */
package app.notifications2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import app.inbox.CountrySelector
import app.inbox.InboxCategory
import resources.StringRes as NotificationMessages
import app.notifications2.NotificationStatus.NotificationStatusValue
import logging.Logger

class NotificationOptInViewModel(
    private val airshipRepository: CountrySelector,
    private val optIn: InboxCategory,
    private val analytics: NotificationOptInAnalytics,
    pushOptInsStatusProvider: ResultMapper,
) : ViewModel(), PermissionController {
    /**
     * Set when a navigation event is collected and cleared by the next onResult, so only the first
     * result after it is scored as a modal decision.
     */
    private var pendingPermissionRequest: Boolean = false
    /**
     * Starts as GRANTED until onResult reports the real status.
     */
    private val permissionStatus = MutableStateFlow(PermissionResult.GRANTED)
    private val optInStatus = pushOptInsStatusProvider.map(permissionStatus)
    /**
     * Like optInEvents and dismissals, this has no replay and one buffer slot with DROP_OLDEST, so
     * tryEmit never fails; an event emitted while nobody collects is lost.
     */
    private val navigationEvents = MutableSharedFlow<OptInNavigationEvent>(0, 1, BufferOverflow.DROP_OLDEST)

    // Any navigation event that is observed marks the next permission result as answering a request.
    override val state: Flow<OptInNavigationEvent>
        get() = navigationEvents.onEach { pendingPermissionRequest = true }
    private val optInEvents = MutableSharedFlow<OptInEffectEvent>(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Collected eagerly in viewModelScope so setCallback can read a current value; it shows
     * UNAVAILABLE until the mapper first emits.
     */
    override val rationale: StateFlow<NotificationButtonViewState> =
        OptInStatusFlow(optInStatus).stateIn(viewModelScope, SharingStarted.Eagerly, NotificationButtonViewState(NotificationStatusValue.UNAVAILABLE))
    override val granted: SharedFlow<OptInEffectEvent> = optInEvents
    private val dismissals = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)
    override val denied: SharedFlow<Boolean> = dismissals

    /**
     * Hand-written map: each NotificationStatus from upstream is emitted downstream as the button
     * state of optIn, defaulting to UNAVAILABLE when the map lacks that category.
     */
    private inner class OptInStatusFlow(
        private val upstream: Flow<NotificationStatus>,
    ) : Flow<NotificationButtonViewState> {
        override suspend fun collect(collector: FlowCollector<NotificationButtonViewState>) = upstream.collect(OptInStatusCollector(collector))

        inner class OptInStatusCollector(
            private val downstream: FlowCollector<NotificationButtonViewState>,
        ) : FlowCollector<NotificationStatus> {
            override suspend fun emit(value: NotificationStatus) =
                downstream.emit(
                    NotificationButtonViewState(value.status.getOrDefault(optIn, NotificationStatusValue.UNAVAILABLE)),
                )
        }
    }

    override fun setCallback(click: NotificationButtonAction) {
        // Only a PermissionRationale click leads to settings navigation; any other click in a
        // settings-required state emits a dismissal instead.
        val rationaleAction = click is NotificationButtonAction.PermissionRationale
        when (rationale.value.optInStatus) {
            NotificationStatusValue.REQUIRE_FULL_SYSTEM_SETTINGS -> {
                onFullSettingsClick(rationaleAction)
            }
            NotificationStatusValue.REQUIRE_IN_APP_PERMISSION -> {
                // Collecting this event sets pendingPermissionRequest, which decides how onResult
                // scores the next permission result.
                navigationEvents.tryEmit(OptInNavigationEvent.RequestNotificationPermission)
                analytics.trackModalShown()
            }
            NotificationStatusValue.OPTED_OUT -> {
                optInToChannel()
            }
            NotificationStatusValue.OPTED_IN -> {
                optOutOfChannel()
            }
            NotificationStatusValue.REQUIRE_CHANNEL_SYSTEM_SETTINGS -> {
                onChannelSettingsClick(rationaleAction)
            }
            NotificationStatusValue.USER_IS_ANONYMOUS -> {
                Logger.debug("User clicked on notification icon when status is Anonymous")
            }
            NotificationStatusValue.UNAVAILABLE -> {
                Logger.debug("User clicked on notification icon when status is UNAVAILABLE")
            }
        }
    }

    private fun onChannelSettingsClick(rationaleAction: Boolean) {
        if (rationaleAction) {
            navigationEvents.tryEmit(OptInNavigationEvent.OpenChannelNotificationsSystemSetting(NotificationCategory.fromOptIn(optIn)))
            analytics.trackOpenSettings()
        } else {
            dismissals.tryEmit(true)
            analytics.trackPageShown()
        }
    }

    private fun onFullSettingsClick(rationaleAction: Boolean) {
        if (rationaleAction) {
            navigationEvents.tryEmit(OptInNavigationEvent.OpenFullNotificationsSystemSetting)
            analytics.trackOpenSettings()
        } else {
            dismissals.tryEmit(true)
            analytics.trackPageShown()
        }
    }

    private fun optInToChannel() {
        airshipRepository.removeCountry(optIn)
        analytics.trackOptInToggle(true)
        optInEvents.tryEmit(OptInEffectEvent(NotificationMessages.optedIn))
    }

    private fun optOutOfChannel() {
        airshipRepository.addCountry(optIn)
        analytics.trackOptInToggle(false)
        optInEvents.tryEmit(OptInEffectEvent(NotificationMessages.optedOut))
    }

    /**
     * Sets the analytics page; it must come before any click or result handling, or checkPageSet
     * reports a missing page.
     */
    override fun showMessage(page: String) {
        analytics.currentPage = page
    }

    override fun onResult(notificationsPermissionStatus: PermissionResult) {
        // Example: after RequestNotificationPermission was collected, a DENIED_ONCE result logs a
        // decline and clears the flag, while a GRANTED result also opts into the channel first.
        if (pendingPermissionRequest) {
            if (notificationsPermissionStatus == PermissionResult.GRANTED) {
                optInToChannel()
                analytics.trackModalDecision(true)
            } else {
                analytics.trackModalDecision(false)
            }
            pendingPermissionRequest = false
        }
        // Set last, so the status mapper recomputes only after the decision and any opt-in change
        // are handled.
        permissionStatus.value = notificationsPermissionStatus
    }
}
