package country

import com.evsazo.shop.user.country.Country
import java.util.Locale

/**
 * Picks the shop country for a user who has not chosen one: Belgium when the device's locale is
 * Belgian, the Netherlands otherwise.
 */
class CountryProvider(private val locale: () -> Locale = { Locale.getDefault() }) {
    fun detectCountry(): Country =
        Country.entries.firstOrNull { it.code.equals(locale().country, ignoreCase = true) } ?: Country.NL
}
