/*
 * Defines a Result with an optional message and a map of nullable values.
 */
package app.result2

internal class PayloadResult(
    override val message: String?,
    val payload: Map<String, Any?>,
) : Result
