/*
 * Carries an operation's outcome as either success or failure, each with a message.
 */
package app.wishlist.host

sealed class OperationResult {

    data class Success(override val message: String) : OperationResult()

    data class Failure(override val message: String) : OperationResult()

    abstract val message: String
}
