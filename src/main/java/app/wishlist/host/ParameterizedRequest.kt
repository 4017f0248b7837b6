package app.wishlist.host

interface ParameterizedRequest : RequestSpec {
    /**
     * Adds a parameter map on top of the base request fields.
     */
    val params: Map<String, String>
}
