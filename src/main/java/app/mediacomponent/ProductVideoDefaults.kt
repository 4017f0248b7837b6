package app.mediacomponent

import player.controls.ControlStyleDefaults

/**
 * The video preview's default look: the large play icon of the player's controls.
 */
object ProductVideoDefaults {
    fun style(): ProductVideoStyle = ProductVideoStyle(playButtonStyle = ControlStyleDefaults.INSTANCE.primaryStyle)
}
