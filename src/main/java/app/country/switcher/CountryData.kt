/*
 * Pairs the currently selected country with the alternative country to offer.
 */
package app.country.switcher

import com.evsazo.shop.user.country.Country

data class CountryData(
    val selectedCountry: Country,
    val remainingCountry: Country
)
