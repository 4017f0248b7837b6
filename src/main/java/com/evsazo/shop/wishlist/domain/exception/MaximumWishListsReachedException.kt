/*
 * Exception holding caller-supplied text in localizedString, while its inherited message stays
 * null.
 */
package com.evsazo.shop.wishlist.domain.exception

class MaximumWishListsReachedException(val localizedString: String) : Exception()
