package app.balloon

import text.UiText

/**
 * Every text is a string resource, resolved with a Context only when composed.
 */
data class BalloonState(
    val title: UiText.Resource,
    val message: UiText.Resource,
    val button: ButtonState,
) {
    data class ButtonState(
        val title: UiText.Resource,
        val onClick: () -> Unit,
    )
}
