/*
 * Maps a listing source to a request code: TOP_LIST gives one, every other source null.
 */
package app.search

internal fun ListingSource.toCode(): String? {
    return when (this) {
        ListingSource.TOP_LIST -> "TOP10"
        else -> null
    }
}
