/*
 * Bundles text, url and click callback for the state-taking LinkText overload.
 */
package app.link

data class LinkTextState(
    val text: String,
    val url: String,
    val onClick: () -> Unit,
)
