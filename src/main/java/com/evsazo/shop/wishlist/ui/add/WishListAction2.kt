package com.evsazo.shop.wishlist.ui.add

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An action to be performed when a wishlist is selected.
 */
sealed class WishListAction2 : Parcelable {

  /**
   * Add or remove depending on tapped item.
   */
  @Parcelize
  data object AddOrRemove : WishListAction2()

  /**
   * Move from selected wishlist.
   */
  @Parcelize
  data class Move(val sourceWishListId: String) : WishListAction2()
}
