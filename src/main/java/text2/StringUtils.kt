/*
 * String checks for digits-only text and for URL schemes.
 */
package text2

fun String.isNumeric(): Boolean {
    if (isNotEmpty()) {
        for (index in indices) {
            // Character.isDigit also accepts non-ASCII Unicode digits, and an empty string returns
            // false.
            if (!Character.isDigit(this[index])) {
                return false
            }
        }
        return true
    }
    return false
}

fun String.isUrl() =
    startsWith("http://") || startsWith("https://") || startsWith("shopapp://")
