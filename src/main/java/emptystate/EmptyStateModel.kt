/*
 * Describes an empty-state screen through Int references for title, description and animation,
 * with an optional button and background colour; the button stays hidden unless isButtonVisible is
 * set.
 */
package emptystate

import animations.Animations
import colors.Colors
import resources.StringRes

data class EmptyStateModel(
    val title: Int,
    val description: Int,
    val animationResource: Int,
    val loopAnimation: Boolean = true,
    val buttonText: Int? = null,
    val isButtonVisible: Boolean = false,
    val backgroundColor: Int? = null,
) {
    companion object {
        /**
         * DEFAULT fills every field from StringRes, Animations and Colors, turns the button on and
         * keeps looping animation.
         */
        val DEFAULT = EmptyStateModel(
            title = StringRes.emptyStateTitle,
            description = StringRes.emptyStateDescription,
            animationResource = Animations.emptyState,
            buttonText = StringRes.emptyStateButtonText,
            isButtonVisible = true,
            backgroundColor = Colors.emptyStateBackground,
        )
    }
}
