/*
 * Binds a fixed url to a String handler, producing a no-argument click callback.
 */
package app.clickaction

data class LordeDorClickAction(
    private val url: String,
    private val onClick: (String) -> Unit,
) : () -> Unit {
    override operator fun invoke() = onClick(url)
}
