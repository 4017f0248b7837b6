/*
 * One named specification value with an optional tooltip that may be null.
 */
package product.specification

data class Specification(
    val name: String,
    val tooltip: Tooltip?,
    val value: String
)
