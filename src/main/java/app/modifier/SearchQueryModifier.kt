package app.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** The search query a list shows the results of. */
val SearchQueryKey = SemanticsPropertyKey<String>("SearchQuery")
var SemanticsPropertyReceiver.searchQuery by SearchQueryKey

/** Marks the content with the query it shows results for; a null query adds nothing. */
fun Modifier.withSearchQuery(query: String?): Modifier =
    if (query == null) this else semantics { searchQuery = query }
