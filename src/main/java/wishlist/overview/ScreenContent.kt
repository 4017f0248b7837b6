package wishlist.overview

import app.flags2.OneTimeFlag

/**
 * The one-time flags of the wish-list overview.
 */
internal object ScreenContent {

    /** Set once the notifications balloon was shown. */
    fun notificationsBalloonFlag() = OneTimeFlag("Wish list notifications balloon shown", "SEEN_WISHLIST_NOTIFICATIONS_BALLOON")
}
