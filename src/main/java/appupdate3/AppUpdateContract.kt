package appupdate3

import androidx.lifecycle.LiveData
import com.evsazo.shop.settings.overview.SettingsOverviewEvent

/**
 * The account tab's app-update entry: its state, the events a tap on it sends to the menu, and the
 * end of its status subscription.
 */
interface AppUpdateContract {
    val lifecycleOwner: LiveData<SettingsOverviewEvent>

    val updateState: LiveData<AppUpdateState>

    fun openAppUpdate()

    fun onCleared()
}
