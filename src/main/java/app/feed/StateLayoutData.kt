package app.feed

import androidx.compose.ui.graphics.Color

/**
 * What a state layout (an empty or error state) shows: a title, a description, an optional action
 * button label, the colour of its title and the look of its illustration.
 */
data class StateLayoutData(
    val title: String,
    val description: String? = null,
    val actionButtonLabel: String? = null,
    val tint: Color = Color.Unspecified,
    val style: ErrorViewStyle = ErrorViewStyle.Default,
)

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
