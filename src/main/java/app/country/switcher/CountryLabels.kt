/*
 * Maps each Country to its display-name string resource; adding a Country entry breaks compilation
 * here until it is mapped.
 */
package app.country.switcher

import com.evsazo.shop.user.country.Country
import resources.StringRes

fun Country.labelResource() = when (this) {
    Country.NL -> StringRes.countryNetherlands
    Country.BE -> StringRes.countryBelgium
}
