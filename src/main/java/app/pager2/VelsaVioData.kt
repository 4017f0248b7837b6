/*
 * Pairs an optional TextState title with an Int size.
 */
package app.pager2

import app.compose.tooling.TextState

data class VelsaVioData(
    val title: TextState?,
    val size: Int
)
