package app.country

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.basket2.BasketFlowSource
import app.settings2.UserSettings
import com.evsazo.shop.user.country.Country
import countryswitch.CountrySwitchInteractor
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import lifecycle.events.SingleEventLiveData
import lifecycle.events.trigger
import logging.Logger

/**
 * The settings' country selection: every shop country, the stored one marked, and a switch through
 * [CountrySwitchInteractor] (the basket moves to the chosen country's shop first).
 */
class CountrySelectViewModel(
    private val countrySwitchInteractor: CountrySwitchInteractor,
    private val userSettings: UserSettings,
    basketFlowSource: BasketFlowSource,
) : ViewModel() {

    /**
     * True while the basket holds products (a null quantity is an empty basket), so the screen
     * tells that the basket moves along.
     */
    val basketCount: LiveData<Boolean> = basketFlowSource.quantityFlow.map { it != null }.asLiveData()

    /** Read from user settings on every access, so the stored country is the selected row. */
    val countryStates: List<CountryState>
        get() = Country.entries.map { CountryState(it, it == userSettings.country) }

    private val successEventData = SingleEventLiveData<Unit>()

    private val errorEventData = SingleEventLiveData<Unit>()

    val successEvent: LiveData<Unit> = successEventData

    val errorEvent: LiveData<Unit> = errorEventData

    fun selectCountry(country: Country) {
        viewModelScope.launch {
            val result = runCatching { countrySwitchInteractor.switchCountry(country) }

            if (result.isSuccess) successEventData.trigger()

            result.exceptionOrNull()?.let {
                Logger.instance.error(it, "Failed to update shop context.")
                errorEventData.trigger()
            }
        }
    }
}
