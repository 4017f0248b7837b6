/*
 * Turns notification permission results into screen state and one-off navigation actions for a
 * push settings screen. Callers pass a PermissionResult to emitPermissionStatus, and the
 * ResultMapper turns that stream into NotificationStatus values. OptInStatusFlow then maps each
 * status to Unavailable or Ready, and uiState holds the result, starting at Loading. User events
 * go out separately through mutableActions, exposed as actions, while analytics and the
 * CountrySelector record and apply opt-in changes.
 */
package com.evsazo.shop.notification.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.inbox.CountrySelector
import app.inbox.InboxCategory
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import app.notifications2.NotificationCategory
import app.notifications2.NotificationStatus
import app.notifications2.PermissionResult
import app.notifications2.ResultMapper
import app.notifications2.isUnavailable
import app.push2.PushAnalyticsTracker
import auth.SessionRefresher

class NotificationSettingsViewModel(
    private val analytics: PushAnalyticsTracker,
    private val airshipRepository: CountrySelector,
    private val sessionRefresh: SessionRefresher,
    pushOptInsStatusProvider: ResultMapper
) : ViewModel() {

    /**
     * One extra slot with DROP_OLDEST means tryEmit never fails or suspends. There is no replay,
     * so a result emitted while nothing collects is not kept.
     */
    private val permissionStatusEvents = MutableSharedFlow<PermissionResult>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * If the collector of actions lags, only the newest buffered action survives. An action
     * emitted with no collector is dropped.
     */
    private val mutableActions = MutableSharedFlow<Action2>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val actions: Flow<Action2> = mutableActions

    private val optInStatuses: Flow<NotificationStatus> =
        pushOptInsStatusProvider.map(permissionStatusEvents)

    /**
     * An eager start begins collecting when the view model is created, so Loading lasts only until
     * the first status is mapped.
     */
    val uiState: StateFlow<PushSettingsState> =
        OptInStatusFlow(optInStatuses)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = PushSettingsState.Loading
            )

    /**
     * Only DENIED_PERMANENTLY routes to system settings. Every other result, including a grant,
     * asks for permission again, and each branch records its own analytics event.
     */
    fun onPermissionStatusChanged(notificationsPermissionStatus: PermissionResult) {
        if (notificationsPermissionStatus == PermissionResult.DENIED_PERMANENTLY) {
            mutableActions.tryEmit(Action2.OpenNotificationSettings)
            analytics.trackPushOpened()
        } else {
            mutableActions.tryEmit(Action2.AskNotificationPermission)
            analytics.trackPushDismissed()
        }
    }

    fun onOpenTypeSettingClicked(optIn: InboxCategory) {
        val notificationsChannel = NotificationCategory.fromOptIn(optIn)

        mutableActions.tryEmit(
            Action2.OpenNotificationTypeSetting(notificationsChannel)
        )
    }

    /**
     * The analytics value always matches the branch taken, and it is recorded before the selector
     * is changed.
     */
    fun onOptInToggled(optIn: InboxCategory) {
        if (airshipRepository.isCountrySelected(optIn)) {
            analytics.trackOptIn(optIn, value = true)
            airshipRepository.addCountry(optIn)
        } else {
            analytics.trackOptIn(optIn, value = false)
            airshipRepository.removeCountry(optIn)
        }
    }

    fun refreshSession() {
        sessionRefresh.refreshSession()
    }

    /**
     * A result passed here reaches uiState only after going through the ResultMapper.
     */
    fun emitPermissionStatus(notificationsPermissionStatus: PermissionResult) {
        permissionStatusEvents.tryEmit(notificationsPermissionStatus)
    }

    sealed class Action2 {

        data class OpenNotificationTypeSetting(
            val notificationType: NotificationCategory
        ) : Action2()

        data object OpenNotificationSettings : Action2()

        data object AskNotificationPermission : Action2()
    }

    // Maps each opt-in status to the screen state shown for it.
    private class OptInStatusFlow(
        private val upstream: Flow<NotificationStatus>
    ) : Flow<PushSettingsState> {
        /**
         * Upstream is collected only while this flow is collected. The wrapping collector maps
         * each status before passing it on.
         */
        override suspend fun collect(collector: FlowCollector<PushSettingsState>) {
            upstream.collect(
                collector = OptInStatusCollector(collector)
            )
        }

        private class OptInStatusCollector(
            private val downstream: FlowCollector<PushSettingsState>
        ) : FlowCollector<NotificationStatus> {
            override suspend fun emit(value: NotificationStatus) {
                // A status for which isUnavailable is true becomes Unavailable. Any other status
                // becomes Ready, carrying the status itself.
                val newState = when (true) {
                    value.isUnavailable() -> PushSettingsState.Unavailable
                    else -> PushSettingsState.Ready(
                        notificationStatus = value
                    )
                }

                downstream.emit(newState)
            }
        }
    }
}
