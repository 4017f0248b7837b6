package app.country

import strings.R

/**
 * The country selection screen's texts: its title (the settings row's "Country") and the info
 * panel shown while the basket holds products.
 */
object CountrySelectionStrings {
    @JvmField val screenTitle = R.string.country
    @JvmField val infoTitle = R.string.country_selection_info_title
    @JvmField val infoMessage = R.string.country_selection_info_message
}
