package app.tooling

/**
 * Columns of the storefront page for a screen width in dp: one on phones (its sections stacked in
 * a list), two from 600dp and three from 840dp (a grid with the tablet sections).
 */
object ColumnCalculator {
    @JvmStatic
    fun columnCount(screenWidthDp: Int): Int = when {
        screenWidthDp >= 840 -> 3
        screenWidthDp >= 600 -> 2
        else -> 1
    }
}
