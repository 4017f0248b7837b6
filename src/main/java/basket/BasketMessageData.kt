/*
 * Pairs a markdown message string with one of four severity levels.
 */
package basket

data class BasketMessageData(
    val markdownMessage: String,
    val severity: Severity,
) {
    enum class Severity {
        ERROR,
        INFO,
        WARNING,
        CONFIRM,
    }
}
