package colors

import resources.R

/** The app's colour resources under the names the screens use. */
object Colors {
    @JvmField val emptyStateBackground = R.color.empty_state_background
}
