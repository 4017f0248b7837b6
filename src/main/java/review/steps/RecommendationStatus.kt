/*
 * Whether the reviewer recommends the product, or that this is unknown.
 */
package review.steps

enum class RecommendationStatus {
    USER_RECOMMENDS,
    USER_DOES_NOT_RECOMMEND,
    UNKNOWN
}
