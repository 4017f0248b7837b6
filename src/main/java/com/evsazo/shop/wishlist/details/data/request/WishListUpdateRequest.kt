/*
 * Carries a wish list's new name and its public-visibility flag as one immutable value.
 */
package com.evsazo.shop.wishlist.details.data.request

data class WishListUpdateRequest(val name:String, val publicList:Boolean)
