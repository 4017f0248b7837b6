/*
 * Drives a country switcher. countryData is rebuilt from userSettings on every read, and
 * switchCountry calls the interactor inside viewModelScope. On success the chosen country is
 * posted as a one-shot event; on failure the error is logged and a one-shot error event fires.
 * Callers observe getSelectedCountry and getErrorEvent, which expose the event LiveData as
 * read-only LiveData.
 */
package app.country.switcher

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings2.UserSettings
import com.evsazo.shop.user.country.Country
import countryswitch.CountrySwitchInteractor
import kotlinx.coroutines.launch
import lifecycle.events.SingleEventLiveData
import lifecycle.events.trigger
import logging.Logger

class CountrySwitchViewModel(
    private val countrySwitchInteractor: CountrySwitchInteractor,
    private val userSettings: UserSettings,
) : ViewModel() {

    private val selectedCountryData = SingleEventLiveData<Country>()

    val countryData: CountryData
        get() {
            val countries = Country.entries
            val selectedCountry = userSettings.country
            // The other country is the first one that is not currently selected.
            val remainingCountry = countries.filterNot { it == selectedCountry }.first()
            return CountryData(selectedCountry, remainingCountry)
        }

    private val errorEventData = SingleEventLiveData<Unit>()

    fun getErrorEvent(): LiveData<Unit> = errorEventData

    fun getSelectedCountry(): LiveData<Country> = selectedCountryData

    private fun handleError(failure: Throwable) {
        Logger.instance.error(failure, "Failed to update shop context.")
        errorEventData.trigger()
    }

    private fun postCountry(country: Country) {
        // Setting value directly needs the main thread, which holds here because viewModelScope
        // dispatches on the main dispatcher.
        selectedCountryData.value = country
    }

    fun switchCountry(country: Country) {
        viewModelScope.launch {
            val result = runCatching { countrySwitchInteractor.switchCountry(country) }

            if (result.isSuccess) postCountry(country)

            result.exceptionOrNull()?.run(::handleError)
        }
    }
}
