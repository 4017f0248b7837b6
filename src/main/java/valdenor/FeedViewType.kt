package valdenor

/**
 * How a personal deal feed lays out its products; stored by name in [PromotionalFeedViewPreferences].
 */
enum class FeedViewType {
    LIST,
    GRID,
}
