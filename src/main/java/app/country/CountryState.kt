package app.country

import com.evsazo.shop.user.country.Country

/**
 * A row of the country selection screen: the country, and whether it is the one in use.
 */
data class CountryState(
    val country: Country,
    val isSelected: Boolean,
)
