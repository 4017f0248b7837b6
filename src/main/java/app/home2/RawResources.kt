package app.home2

import app.home.R

/** Raw resources of the home page. */
object RawResources {
    /** The Lottie animation of the home's footer. */
    val footerAnimation: Int = R.raw.home_footer_animation
}
