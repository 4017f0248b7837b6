package ixtazo

object UrlNormalizer {

    // Matches a percent sign that does not start a valid escape sequence
    private val PERCENT_PATTERN = Regex("%(?![0-9a-fA-F]{2})")

    fun decodeUrl(url: String): String {
        // Stray percent signs are escaped first, so "100%" decodes to "100%" instead of failing.
        return PERCENT_PATTERN.replace(url, "%25").let {
            UrlDecoder.decode(it) ?: url
        }
    }

    /**
     * Order matters: "%2B" must be escaped before "+" becomes "%2B". Otherwise literal pluses
     * would stay encoded. After decoding, "+" stays "+" and "%26" stays "%26".
     */
    fun decodeUrlStrict(url: String): String {
        return PERCENT_PATTERN.replace(url, "%25")
            .replace("%2B", "%252B") // preserve encoded plus signs
            .replace("+", "%2B") // preserve literal plus signs
            .replace("%26", "%2526") // preserve encoded ampersands
            .let { UrlDecoder.decode(it) ?: url }
    }
}
