/*
 * Percent-escapes reserved characters; all other characters pass through unchanged.
 */
package url

private const val reservedChars = "!#\$&'\"()*+,/:;=?@[]{}% "

/**
 * Space (32, hex 20) gives "%20"; '?' gives "%3F" after uppercasing.
 */
private fun toHexEscape(char: Char) = "%${char.code.toString(16)}".uppercase()

fun String.encode(): String = buildString {
    this@encode.indices.forEach { index ->
        val char = this@encode[index]
        if (char in reservedChars) {
            append(toHexEscape(char))
        } else {
            append(char)
        }
    }
}
