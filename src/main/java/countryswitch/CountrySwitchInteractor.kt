package countryswitch

import app.basket2.CountryUpdateFacade
import app.settings2.UserSettings
import com.evsazo.shop.user.country.Country

/**
 * Switches the shop country: the basket moves to the country's shop first, and only once the
 * backend took that does the app's shop country change.
 */
class CountrySwitchInteractor(
    private val countryUpdateFacade: CountryUpdateFacade,
    private val userSettings: UserSettings,
) {

    suspend fun switchCountry(country: Country) {
        countryUpdateFacade.updateCountry(country)
        userSettings.country = country
    }
}
