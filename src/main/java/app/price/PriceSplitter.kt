package app.price

/**
 * Optional non-digit and space, integer digits, '.' or ',', then '-' or one or two digits; "1.999"
 * yields ("1", "99").
 */
private val PRICE_PATTERN = "\\D?\\s?(\\d+)[.,](-|\\d\\d?)".toRegex()

private fun normalizeDecimalPart(value: String): String {
    return if (value == "00" || value == "0") "-" else value
}

/**
 * Splits this sequence into a pair of (integerPart, decimalPart).
 * For example "Price: 1.99 €" returns ("1", "99").
 * For example "Price: 1.00 €" returns ("1", "-").
 */
fun CharSequence.splitPrice(): Pair<String, String>? {
    return PRICE_PATTERN.find(this)?.groupValues
        ?.takeIf { groupValues -> groupValues.size == 3 }
        ?.let { groupValues ->
            groupValues[1] to normalizeDecimalPart(groupValues[2])
        }
}
