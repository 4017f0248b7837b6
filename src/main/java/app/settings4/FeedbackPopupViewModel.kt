/*
 * Turns the two popup callbacks into analytics plus a navigation event. The back path records the
 * start callback and emits OpenFeedbackFAQ. The retry path records the finish callback and emits
 * OpenFeedbackChat.
 */
package app.settings4

import androidx.lifecycle.LiveData
import com.evsazo.shop.settings.overview.SettingsOverviewEvent
import lifecycle.events.SingleEventLiveData

class FeedbackPopupViewModel(private val analytics: SearchLoadingCallbacks) :
        ViewLifecycleHost {
    private val mutableEvents = SingleEventLiveData<SettingsOverviewEvent>()

    override val lifecycleOwner: LiveData<SettingsOverviewEvent>
        get() = mutableEvents

    override fun onBack() {
        // Analytics are recorded before the event is emitted, so tracking happens even if no
        // observer reacts.
        analytics.onLoadingStarted()
        // LiveData value setting must run on the main thread.
        mutableEvents.value = SettingsOverviewEvent.OpenFeedbackFAQ
    }

    override fun onRetry() {
        analytics.onLoadingFinished()
        mutableEvents.value = SettingsOverviewEvent.OpenFeedbackChat
    }
}
