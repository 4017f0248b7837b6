/*
 * Carries a URL to open, plus two optional values that the router passes along.
 */
package app.url

data class UrlEvent(
    val url: String,
    val m2HookId: String? = null,
    val extraTestValues: String? = null
)
