package app.pricing

/**
 * Replaces every '-' in a price string with "00".
 */
class PriceParser {
    /**
     * Example: "12,-" becomes "12,00"; a string without a dash comes back unchanged.
     */
    fun replaceDashes(priceString: String): String {
        return priceString.replace("-", "00")
    }
}
