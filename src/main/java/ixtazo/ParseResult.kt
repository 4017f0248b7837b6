/*
 * Collects the values that URL rules find, grouped by name, and keeps for each name only the list
 * with the highest confidence.
 */
package ixtazo

class ParseResult(
    val originalUrl: String,
    val urlPath: String,
) {
    private val parsedValues = LinkedHashMap<String, ParsedValue>()
    val pageType: String get() = parsedValues["pageType"]?.joinedValues() ?: "unknown"

    val values: Map<String, ParsedValue>
        get() = parsedValues

    fun addParsedValues(name: String, parsedValues: List<String>, confidence: Int) {
        val previousParsedValue = this.parsedValues[name]
        if (previousParsedValue == null || previousParsedValue.confidence < confidence) {
            this.parsedValues[name] = ParsedValue(name, confidence, parsedValues)
        }
        // When the confidence is equal, the lists are joined: [a] at 25 followed by [b] at 25
        // leaves [a, b]. A lower confidence is ignored.
        if (previousParsedValue != null && previousParsedValue.confidence == confidence) {
            this.parsedValues[name] = ParsedValue(name, confidence, previousParsedValue.values + parsedValues)
        }
    }
}
