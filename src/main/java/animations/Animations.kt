package animations

import resources.R

/** The app's animation files (raw Lottie JSON) under the names the screens use. */
object Animations {
    @JvmField val emptyState = R.raw.empty_state
}
