package app.settings4

import androidx.lifecycle.LiveData
import com.evsazo.shop.settings.overview.SettingsOverviewEvent

/**
 * The feedback popup's side of the account tab: its events and the popup's two choices (app
 * issues go to the FAQ, a question about an order to the chat).
 */
interface ViewLifecycleHost {
    val lifecycleOwner: LiveData<SettingsOverviewEvent>

    fun onBack()

    fun onRetry()
}
