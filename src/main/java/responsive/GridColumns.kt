package responsive

/**
 * Columns of a card grid for a screen width in dp: 3 on phones, 4 from 600dp, 6 from 840dp.
 */
fun gridColumnCount(screenWidthDp: Int): Int = when {
    screenWidthDp >= 840 -> 6
    screenWidthDp >= 600 -> 4
    else -> 3
}
