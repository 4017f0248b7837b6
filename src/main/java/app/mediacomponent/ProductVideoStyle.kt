/*
 * Carries the play icon's look for the video thumbnail.
 */
package app.mediacomponent

import player.controls.PlayIconStyle

data class ProductVideoStyle(
    val playButtonStyle: PlayIconStyle
)
