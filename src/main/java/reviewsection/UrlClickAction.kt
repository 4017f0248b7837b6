/*
 * Binds a URL to a String callback, giving a no-argument action that passes that URL.
 */
package reviewsection

data class UrlClickAction(
    private val onClick: (String) -> Unit,
    val url: String,
) : () -> Unit {
    override fun invoke() {
        onClick(url)
    }
}
