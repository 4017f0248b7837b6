/*
 * Holds the resource-backed texts and the button action that BalloonContent displays.
 */
package app.balloon

import text.FormattedText

data class BalloonState(
    val title: FormattedText.Resource,
    val message: FormattedText.Resource,
    val button: ButtonState,
) {
    data class ButtonState(
        val title: FormattedText.Resource,
        val onClick: () -> Unit,
    )
}
