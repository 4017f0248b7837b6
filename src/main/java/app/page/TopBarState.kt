/*
 * Closed set of top-bar variants: only CollapsableTopBar requires a title, and ComposableTopBar
 * holds slot references.
 */
package app.page

sealed class TopBarState {
    data object None : TopBarState()
    data class SimpleTopBar(val title: String?, val subtitle: String?) : TopBarState()
    data class CollapsableTopBar(val title: String, val subtitle: String?) : TopBarState()
    data class ComposableTopBar(val slotReferences: List<String>) : TopBarState()
}
