package app.feed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.R

/** The state layouts screens share: a failed load and a search without matches. */
object StateLayoutDefaults {
    /** The generic error text with a retry button. */
    @Composable
    fun generic(): StateLayoutData = StateLayoutData.error()

    /** A search or filter that matched no products; nothing to retry. */
    @Composable
    fun noResults(): StateLayoutData = StateLayoutData(title = stringResource(R.string.noSearchResults, "").trim())

    /** The product page's failed load: the generic error with a retry button. */
    @Composable
    fun genericError(): StateLayoutData = generic()

    /** A product the backend does not know; nothing to retry. */
    @Composable
    fun notFound(): StateLayoutData = StateLayoutData(title = stringResource(R.string.productNotFound))
}
