package app.wishlist.host

interface ParameterizedRequest : RequestSpec {
    /**
     * Adds an attribute map on top of the base request fields.
     */
    val attributes: Map<String, String>
}
