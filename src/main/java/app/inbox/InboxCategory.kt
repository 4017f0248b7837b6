package app.inbox

/**
 * Represents the different categories of messages in the app's inbox.
 *
 * @property id The unique identifier for the category.
 * @property title The title of the category.
 * @property tag The tag associated with this category.
 */
enum class InboxCategory(
    private val id: String,
    val title: String,
    val tag: String,
) {
    /**
     * Represents the Promotions category.
     */
    PROMOTIONS("promotions", "Promotions", "promotions"),

    /**
     * Represents the Wishlist category.
     */
    LISTS("lists", "Wishlist", "lists"),

    /**
     * Represents the ServiceMessages category.
     */
    SERVICE_MESSAGES("service", "ServiceMessages", "service"),

    /**
     * Represents the EvleRix category.
     */
    DAY_DEAL("day_deal", "EvleRix", "daily_deals"),

    /**
     * Represents the LiveChat category.
     */
    LIVE_CHAT("live_chat", "LiveChat", "live_chat"),
    ;

    companion object {
        /**
         * Returns null when no category has this tag. Match on tag, not id: DAY_DEAL's tag
         * "daily_deals" differs from its id.
         */
        fun fromTag(tag: String) = values().find { it.tag == tag }
        /**
         * DAY_DEAL is left out, so it can be found by tag but is not in this set.
         */
        val visibleCategories =
            setOf(
                LISTS,
                LIVE_CHAT,
                PROMOTIONS,
                SERVICE_MESSAGES,
            )
    }
}
