package app.reviews4

import solvovel.LazyListStateData

class NoOpScrollingStateStore : ReviewCarouselItemModel {
  override val titleText: String
    get() = toString()

  override fun saveState(key: String, data: LazyListStateData) = Unit
  /**
   * Always returns LazyListStateData(0, 0), ignoring both key and default.
   */
  override fun restoreState(key: String, default: LazyListStateData): LazyListStateData {
    return LazyListStateData(0, 0)
  }
}
