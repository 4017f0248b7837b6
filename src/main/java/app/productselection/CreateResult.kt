/*
 * Outcome of creating a wish list: Failure holds only a message, Success also the new list's id.
 */
package app.productselection

sealed class CreateResult {

    abstract val message: String

    data class Failure(override val message: String) : CreateResult()

    data class Success(
        val wishListId: String,
        override val message: String,
    ) : CreateResult()
}
