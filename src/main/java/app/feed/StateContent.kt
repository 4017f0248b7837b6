package app.feed

import resources.R

/** What a state page shows above its text. */
sealed interface StateContent {
    /** A Lottie animation (raw resource ids) for each festive theme, played once or looped. */
    data class Animation(
        val defaultRes: Int,
        val christmasRes: Int = defaultRes,
        val newYearRes: Int = defaultRes,
        val prideRes: Int = defaultRes,
        val sinterklaasRes: Int = defaultRes,
        val valentinesRes: Int = defaultRes,
        val loop: Boolean = false,
    ) : StateContent
}

/** The unicorn of the error page. */
object UnicornAnimations {
    /** The unicorn waiting, without the paper to feed it. */
    val idle = StateContent.Animation(defaultRes = R.raw.feed_unicorn, loop = true)
}
