package design

import resources.R

/** Colour resources the view-based screens set by id. */
object ColorRes {
    /** The text colour of titles (Palette.titleText). */
    @JvmField val titleText = R.color.titleText
}
