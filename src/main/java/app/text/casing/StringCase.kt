package app.text.casing

/**
 * Capitalises the first character of the string if it is in a - z.
 */
fun String.capitalize(): String {
    return if (isEmpty()) this else this[0].takeIf { it in 'a'..'z' }
        ?.uppercase()?.plus(substring(1)) ?: this
}

/**
 * Lowercases the first character of the string if it is in A - Z.
 */
fun String.decapitalize(): String {
    return if (isEmpty()) this else this[0].takeIf { it in 'A'..'Z' }
        ?.lowercase()?.plus(substring(1)) ?: this
}

/**
 * Lowercases acronyms in the prefix to make them more readable for humans.
 *
 * Examples include:
 *  - Lowercases the first character in case only the first character is uppercase eg.
 *  H -> h
 *  - Lowercases all consecutive uppercase characters but the last in case multiple
 *  consecutive uppercase characters are followed by a non-uppercase character eg.
 *  HTTPMessage -> httpMessage
 *  - Lowercases the whole string in case all characters are uppercase eg.
 *  HTTP -> http
 *
 * Usage:
 * ```
 * "H".lowerAcronymPrefix(true) == "h"
 * "HT".lowerAcronymPrefix(true) == "ht"
 * "HTTP".lowerAcronymPrefix(true) == "http"
 * "HA".lowerAcronymPrefix(true) == "ha"
 * "HTTPMessage".lowerAcronymPrefix(true) == "httpMessage"
 * "HTPackage".lowerAcronymPrefix(true) == "htPackage"
 * "HotelTarif".lowerAcronymPrefix(true) == "hotelTarif"
 * "HotelTARIF".lowerAcronymPrefix(true) == "hotelTARIF"
 * "HAA".lowerAcronymPrefix(true) == "haa"
 * ```
 *
 * @param onlyConvertAscii if true, only convert the ASCII a - z, A - Z characters. Otherwise uses full lowercasing.
 */
fun String.lowerAcronymPrefix(onlyConvertAscii: Boolean): String {
    // Empty strings and strings whose first character is not uppercase are returned unchanged, so
    // everything below may assume index 0 is uppercase.
    if(isEmpty() || !isUpperAt(0, onlyConvertAscii)) return this
    // 'H'
    if(length == 1 || !isUpperAt(1, onlyConvertAscii)) {
        return if(onlyConvertAscii) {
            decapitalize()
        } else {
            // lowercaseChar maps one char to one char, so only index 0 changes and the rest of the
            // string keeps its length.
            this[0].lowercaseChar() + substring(1)
        }
    }
    // 'HTTPMessage' -> 'httpMessage'
    (2..indices.last).firstOrNull { i -> !isUpperAt(i, onlyConvertAscii) }?.let {
        // The uppercase run keeps its last letter as the start of the next word: "HTTPMessage"
        // finds 'e' at 4, lowercases "HTT" and keeps "PMessage". The search starts at 2 because
        // index 1 is already known to be uppercase.
        return lowerCaseOf(substring(0, it - 1), onlyConvertAscii) + substring(it - 1)
    }
    // 'All Uppercase'
    return lowerCaseOf(this, onlyConvertAscii)
}

private fun String.isUpperAt(i: Int, onlyConvertAscii: Boolean): Boolean {
    val c = this[i]
    return if(onlyConvertAscii) {
        c in 'A'..'Z'
    } else {
        c.isUpperCase()
    }
}

private fun lowerCaseOf(s: String, onlyConvertAscii: Boolean): String {
    return if(onlyConvertAscii) {
        s.toAsciiLowerCase()
    } else {
        s.lowercase()
    }
}

/**
 * Converts A-Z to a-z. Leaves all other characters unaffected.
 */
fun String.toAsciiLowerCase(): String {
    return buildString(length) {
        // The labelled this is needed because inside buildString the receiver is the
        // StringBuilder.
        for(i in 0 until this@toAsciiLowerCase.length) {
            val c = this@toAsciiLowerCase[i]
            append(if (c in 'A'..'Z') c.lowercaseChar() else c)
        }
    }
}
