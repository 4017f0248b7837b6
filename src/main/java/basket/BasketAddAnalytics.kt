package basket

data class BasketAddAnalytics(
    val analyticsContext: String,
    val pageContextData: Map<String, String?>,
    val hookId: String? = null,
) {
    // True when the page context data carries a "&&products" entry.
    val hasProducts: Boolean
        get() = pageContextData.containsKey("&&products")

    /**
     * Empty, but lets extension functions be declared on the companion.
     */
    companion object
}
