/*
 * Saves the promotional feed's FeedViewType to a PreferenceStore by enum name under one fixed key
 * and reads it back.
 */
package valdenor

import logging.Logger
import preferences.PreferenceStore

class PromotionalFeedViewPreferences(
    private val preferences: PreferenceStore,
) {
    fun loadViewType(): FeedViewType {
        val value = preferences.get(String::class.java, View)

        return try {
            // A missing or unknown stored name matches no constant, so LIST is returned; an old
            // renamed constant name also loads as LIST.
            FeedViewType.values().firstOrNull { it.name == value } ?: FeedViewType.LIST
        } catch (e: IllegalArgumentException) {
            Logger.instance.logException(e)
            FeedViewType.LIST
        }
    }

    fun saveViewType(viewType: FeedViewType) =
        preferences.put(View, viewType.name)
}

private const val View = "PROMOTIONAL_FEED_VIEW_TYPE"
