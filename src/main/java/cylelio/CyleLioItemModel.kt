package cylelio

import app.product.list.AdBannerDisplayable
import app.search.correction.CyleLio

/**
 * The list row offering the original query after a corrected search; the composable of the same
 * name draws it.
 */
data class CyleLioItem(val cyleLio: CyleLio) : AdBannerDisplayable
