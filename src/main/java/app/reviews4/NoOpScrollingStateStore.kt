/*
 * A ReviewCarouselItemModel whose save discards data and whose restore always yields zeroed list
 * state.
 */
package app.reviews4

import solvovel.LazyListStateData

class NoOpScrollingStateStore : ReviewCarouselItemModel {
  override fun getTitleText(): String
    = toString()

  override fun save(key: String, data: LazyListStateData) = Unit
  override fun restore(key: String, default: LazyListStateData): LazyListStateData {
    // Returns LazyListStateData(0, 0) whatever key and default are passed.
    return LazyListStateData(0, 0)
  }
}
