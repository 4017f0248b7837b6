package com.evsazo.shop.wishlist.ui.add

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An action to be performed when a wishlist is selected.
 */
sealed class WishListAction : Parcelable {

  /**
   * Add or remove depending on tapped item.
   */
  @Parcelize
  data object AddOrRemoveAction : WishListAction()

  /**
   * Move from selected wishlist.
   */
  @Parcelize
  data class MoveAction(val sourceWishListId: String) : WishListAction()
}
