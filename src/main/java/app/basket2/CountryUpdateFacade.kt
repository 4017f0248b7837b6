/*
 * Forwards a country update to the listener's storeCountry and suspends until that call returns.
 */
package app.basket2

import com.evsazo.shop.user.country.Country

class CountryUpdateFacade(
    private val updateInteractor: CheckoutEventListener,
) {
    suspend fun updateCountry(country: Country) {
        updateInteractor.storeCountry(country)
    }
}
