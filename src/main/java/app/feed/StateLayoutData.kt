package app.feed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import resources.R

/**
 * What a state layout (an empty or error state) shows: a title, an optional description, the label
 * of its action button, the colour of its title and the look of its illustration.
 */
data class StateLayoutData(
    val title: String,
    val description: String? = null,
    val actionButtonLabel: String? = null,
    val tint: Color = Color.Unspecified,
    val style: ErrorViewStyle = ErrorViewStyle.Default,
    val backgroundColor: Color? = null,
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

/**
 * The illustration of a state layout: the default one, or one made of a shape, an icon over it and
 * an illustration, each a drawable id.
 */
sealed class ErrorViewStyle {
    data object Default : ErrorViewStyle()

    data class Custom(
        val componentShapeResId: Int,
        val componentIconResId: Int,
        val illustrationOpt2: Int,
    ) : ErrorViewStyle()
}
