/*
 * One refinement by id, optionally bounded by a from/to numeric range.
 */
package app.search

data class RefinementRequest(
    val id: String,
    val from: Double? = null,
    val to: Double? = null,
)
