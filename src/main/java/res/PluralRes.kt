package res

import resources.R

/**
 * Plural texts by the names the code gives them.
 */
object PluralRes {
    @JvmField val ratingCount = R.plurals.rating_count
}
