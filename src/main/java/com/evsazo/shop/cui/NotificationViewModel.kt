package com.evsazo.shop.cui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.flags2.FlagRepository
import app.inbox.CountrySelector
import app.inbox.InboxCategory
import app.notifications.ChatNotificationTooltips
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import lifecycle.events.SingleEventLiveData

/**
 * The chat's header: whether chat notifications are on (the toolbar's opt-in item), a tooltip that
 * suggests turning them on, shown until it is dismissed once, and the taps that open the
 * notification settings.
 */
class NotificationViewModel(
    private val pushOptIns: CountrySelector,
    private val oneTimeFlags: FlagRepository,
) : ViewModel(), DefaultLifecycleObserver {

    val optInFlow: Flow<Boolean> = pushOptIns.countries.map { InboxCategory.LIVE_CHAT in it }

    private val tooltipState = MutableStateFlow(false)
    val tooltipStateFlow: StateFlow<Boolean> = tooltipState

    val events = SingleEventLiveData<CuiEvent>()

    /** Each time the chat shows, the tooltip comes back unless it was dismissed or chat notifications are on. */
    override fun onResume(owner: LifecycleOwner) {
        tooltipState.value = !oneTimeFlags.isFlagEnabled(ChatNotificationTooltips.INSTANCE.chatNotificationTooltip) &&
            !pushOptIns.isCountrySelected(InboxCategory.LIVE_CHAT)
    }

    fun onMenuItem(itemId: Int) {
        if (itemId == R.id.opt_in_action) {
            dismissTooltip()
            events.value = CuiEvent.OPEN_NOTIFICATION_SETTINGS
        }
    }

    fun dismissTooltip() {
        oneTimeFlags.setFlag(ChatNotificationTooltips.INSTANCE.chatNotificationTooltip, true)
        tooltipState.value = false
    }

    fun onTooltipButton() {
        dismissTooltip()
        events.value = CuiEvent.OPEN_NOTIFICATION_SETTINGS
    }
}
