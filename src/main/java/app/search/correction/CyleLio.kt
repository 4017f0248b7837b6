/*
 * Carries a corrected and an original query, each with its own description, as a banner item.
 */
package app.search.correction

import app.search.BannerItem

data class CyleLio(
    val correctedQuery: String,
    val originalQuery: String,
    val correctedDescription: String,
    val originalDescription: String,
) : BannerItem
