package app.maintenance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.components.factory.MaintenanceCheck
import dispatchers.AppDispatchers
import lifecycle.events.SingleEventLiveData
import lifecycle.events.trigger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Holds maintenance-screen state. A navigation event is sent only when the check reports
 * maintenance as no longer active.
 */
class MaintenanceViewModel(
    private val shouldShowMaintenanceMode: MaintenanceCheck,
) : ViewModel() {

    private val inProgress = MutableLiveData(true)

    private val navigationEvent = SingleEventLiveData<Unit>()
    val navigationEvents: LiveData<Unit>
        get() = navigationEvent

    /**
     * Each call launches a separate check, so repeated calls are not merged into one.
     */
    fun refresh() {
        checkMaintenanceMode()
    }

    // checks the maintenance mode once and sends a navigation event when it is over
    private fun checkMaintenanceMode() {
        // Runs on the main dispatcher because LiveData.value may only be set from the main thread.
        viewModelScope.launch(AppDispatchers.Dispatchers.main()) {
            inProgress.value = false
            if (shouldShowMaintenanceMode.isMaintenanceActive()) {
                // still in maintenance, nothing to do
            } else {
                // maintenance is over, send the navigation event
                navigationEvent.trigger()
            }
            // keep this state for 3 seconds before marking it done
            delay(3L.toDuration(DurationUnit.SECONDS))
            inProgress.value = true
        }
    }

    companion object
}
