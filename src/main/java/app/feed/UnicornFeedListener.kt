package app.feed

/**
 * What the feed-the-unicorn animation tells about the paper (picked up, fed to the unicorn, dropped
 * elsewhere), and whether the error page lets the user feed it at all.
 */
interface UnicornFeedListener {
    val isErrorInteractionEnabled: Boolean
    fun onPickedUp()
    fun onFed()
    fun onDropped()
}

/** The listener of previews: the interaction is shown and its events go nowhere. */
class SelectSubscription : UnicornFeedListener {
    override val isErrorInteractionEnabled: Boolean = true
    override fun onPickedUp() = Unit
    override fun onFed() = Unit
    override fun onDropped() = Unit
}
