package app.feed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.R

/**
 * What a [statelayout.StateLayout] tells: a title, an optional description and the label of its
 * action button.
 */
data class StateLayoutData(
    val title: String,
    val description: String? = null,
    val actionButtonLabel: String? = null,
) {
    companion object {
        /** A failed load: the generic error text with a retry button. */
        @Composable
        fun error(): StateLayoutData = StateLayoutData(
            title = stringResource(R.string.genericError),
            actionButtonLabel = stringResource(R.string.retry),
        )

        /** The default state: the same generic error, for screens that show only that one. */
        @Composable
        fun default(): StateLayoutData = error()
    }
}
