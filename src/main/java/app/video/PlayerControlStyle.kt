package app.video

import player.controls.PlayIconStyle

/** The look of a player's play control: its icon's colours, size and image. */
class PlayerControlStyle(val iconStyle: PlayIconStyle)
