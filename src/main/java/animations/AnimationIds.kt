package animations

import app.home2.RawResources

/** Raw ids of the Lottie animations the server-driven slots name by variant. */
object AnimationIds {
    /** The rocket the footer shows: the home footer's animation. */
    val ROCKET_ANIMATION: Int get() = RawResources.footerAnimation
}
