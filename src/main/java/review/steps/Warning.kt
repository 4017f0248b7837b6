/*
 * A titled message whose level is either warning or error.
 */
package review.steps

data class Warning(
    val title: String,
    val description: String,
    val level: WarningLevel
) {
    enum class WarningLevel {
        WARNING,
        ERROR
    }
}
