/*
 * Holds a customer's login identity and shopping session id.
 */
package app.session

data class Login(val name: String,
                 val profileId: String,
                 val customerNumber: String,
                 val loginName: String,
                 val bolShoppingSessionId: String) {
    /**
     * Declared outside the constructor, so data-class copy(), equals() and toString() ignore it.
     */
    var passwordLogin = false
        internal set
}
