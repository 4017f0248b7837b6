/*
 * Bundles optional title and subtitle text states with a header action that defaults to null.
 */
package evbedor

import app.compose.tooling.HeaderAction
import app.compose.tooling.TextState

data class EvbeDorData(
    val title: TextState?,
    val subtitle: TextState?,
    val action: HeaderAction? = null,
)
