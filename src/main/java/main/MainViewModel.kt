package main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.basket2.BasketFlowSource
import app.components.factory.MaintenanceCheck
import app.navigation4.Destination
import app.settings2.UserSettings
import appupdate2.AppUpdateLifecycleObserver
import bottomnavigation.BottomNavigationViewVisibilityHelper
import com.evsazo.shop.user.country.Country
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import lifecycle.events.SingleEventLiveData
import logging.Logger

/**
 * The main shell's state: the basket and settings badges of the bottom navigation, whether the bar
 * shows, the shop-country question and the screens the shell opens by itself.
 */
class MainViewModel(
    private val basketFlowSource: BasketFlowSource,
    private val appUpdate: AppUpdateLifecycleObserver,
    private val userSettings: UserSettings,
    private val bottomNavigationVisibility: BottomNavigationViewVisibilityHelper,
    private val maintenanceCheck: MaintenanceCheck,
) : ViewModel() {

    private val basketBadge = basketFlowSource.quantityFlow.asLiveData()
    private val dialogRequests = SingleEventLiveData<Country>()
    private val voyages = SingleEventLiveData<Destination>()

    init {
        // The basket's shop country (moved on the web shop, say) differs from the stored one: the shell asks which shop to use.
        viewModelScope.launch {
            basketFlowSource.basketFlow.map { it.getOrNull()?.shopContext }.filterNotNull().distinctUntilChanged().collect { country ->
                if (country != userSettings.country) dialogRequests.value = country
            }
        }
        // While the backend is in maintenance the shell gives way to the maintenance screen.
        viewModelScope.launch {
            val inMaintenance = runCatching { maintenanceCheck.isMaintenanceActive() }
                .onFailure { Logger.e(it, "Maintenance check failed") }
                .getOrDefault(false)
            if (inMaintenance) voyages.value = Destination.Maintenance
        }
    }

    /** The basket's item count; null takes the badge away. */
    fun basketBadge(): LiveData<Int?> = basketBadge

    fun dialogRequests(): LiveData<Country> = dialogRequests

    fun voyages(): LiveData<Destination> = voyages

    /** True while an app update waits for the user. */
    fun settingsBadge(): Flow<Boolean> = appUpdate.status.asFlow().map { it.isActionable }.distinctUntilChanged()

    fun bottomNavVisible(): Flow<Boolean> = bottomNavigationVisibility.visibleFlow
}
