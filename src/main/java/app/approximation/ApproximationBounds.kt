package app.approximation

/**
 * @property lower the lower bound of an approximation
 * @property upper the upper bound of an approximation
 */
data class ApproximationBounds<out T>(
    val lower: T,
    val upper: T,
)
