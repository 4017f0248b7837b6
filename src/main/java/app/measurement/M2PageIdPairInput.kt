/*
 * Page id pair in which both type and value are required.
 */
package app.measurement

data class M2PageIdPairInput(
    val type: M2PageIdType,
    val value: String,
)
