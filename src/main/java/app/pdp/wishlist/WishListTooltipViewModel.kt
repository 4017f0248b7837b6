/*
 * Shows the wish list tooltip only while the seen flag is unset and every wish list is empty.
 * Showing, hiding or saving any product sets the flag, so the combined flow then emits false.
 */
package app.pdp.wishlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatchers.AppDispatchers
import app.settings2.UserSettings
import app.wishlist2.WishListInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import wishlist.WishList

internal class WishListTooltipViewModel(
  private val userSettings: UserSettings,
  private val wishListInteractor: WishListInteractor,
  private val tracker: WishListTooltipTracker,
) : ViewModel(), StateHolder {
  /**
   * Repeated equal values are dropped, and the shared upstream runs on the default dispatcher only
   * while collected.
   */
  private val tooltipVisible: SharedFlow<Boolean> = combine(
      flow = userSettings.observeSeenWishListTooltip(),
      flow2 = observeHasItems(),
      transform = ::shouldShowTooltip,
  )
    .distinctUntilChanged()
    .flowOn(AppDispatchers.default)
    .shareIn(viewModelScope, SharingStarted.WhileSubscribed())

  override fun getState(): SharedFlow<Boolean> = tooltipVisible

  override fun onStart() {
    tracker.trackShown()
  }

  override fun onShow() {
    userSettings.setSeenWishListTooltip(true)
  }

  override fun onHide() {
    userSettings.setSeenWishListTooltip(true)
    tracker.trackClicked()
  }

  private fun observeHasItems(): Flow<Boolean> {
    return wishListInteractor.observeLists().map { !it.areEmpty() }.onEach {
      // Having items marks the tooltip seen for good, so it stays hidden even after the lists are
      // emptied again.
      if (it) userSettings.setSeenWishListTooltip(true)
    }
  }

  private fun List<WishList>.areEmpty(): Boolean {
    // An empty list of wish lists also counts as empty.
    return all { it.productIds.isEmpty() }
  }

  private fun shouldShowTooltip(
    isSuppressed: Boolean,
    hasItems: Boolean
  ): Boolean = !isSuppressed && !hasItems
}
