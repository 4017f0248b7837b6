package uistyle

import resources.R

/** The themes views wrap their context in. */
object ThemeStyles {
    val selectToggle: Int = R.style.ThemeOverlay_SelectToggle
}
