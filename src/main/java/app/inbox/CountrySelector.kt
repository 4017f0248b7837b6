/*
 * Declares a selector that shares the current set of selected InboxCategory values and lets
 * callers add, remove, check or restrict them and set a Country.
 */
package app.inbox

import com.evsazo.shop.user.country.Country
import kotlinx.coroutines.flow.SharedFlow

interface CountrySelector {
    val countries: SharedFlow<Set<InboxCategory>>
    fun addCountry(inboxCategory: InboxCategory)
    fun isCountrySelected(inboxCategory: InboxCategory): Boolean
    fun removeCountry(inboxCategory: InboxCategory)
    fun setAllowedCountries(set: Set<InboxCategory>)
    fun setCountry(country: Country)
}
