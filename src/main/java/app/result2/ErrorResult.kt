/*
 * Defines a Result that holds a Throwable and always has a null message.
 */
package app.result2

internal class ErrorResult(val cause: Throwable) : Result {
    override val message: String? = null
}
