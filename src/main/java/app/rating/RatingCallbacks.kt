package app.rating

/**
 * Told by the rating prompt when the review flow took the user away.
 */
interface RatingCallbacks {
    fun onActivityStopped()
}
