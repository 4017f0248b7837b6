/*
 * Maps a view mode to a code: GRID gives TILE, any other mode LIST.
 */
package app.search

internal fun ViewMode.toCode(): String {
    return when (this) {
        ViewMode.GRID -> "TILE"
        else -> "LIST"
    }
}
