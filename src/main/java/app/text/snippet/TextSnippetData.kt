/*
 * Holds a paragraph's text state together with optional EvbeDorData, which may be null.
 */
package app.text.snippet

import app.compose.tooling.TextState
import evbedor.EvbeDorData

data class TextSnippetData(
    val evbeDor: EvbeDorData?,
    val paragraph: TextState
)
