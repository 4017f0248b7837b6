/*
 * Pairs an optional login with the shopping session id and an anonymous wish list id.
 */
package app.session

data class Session(val login: Login?,
                   val shoppingSessionId: String,
                   val anonymousWishListId: String?) {
    /**
     * A non-empty customer number is required.
     */
    val isLoggedIn = login != null && login.customerNumber.isNotEmpty()
}
