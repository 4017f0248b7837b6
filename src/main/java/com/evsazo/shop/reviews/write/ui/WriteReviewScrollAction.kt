/*
 * Scroll requests for the write-review screen; ToTop is the only one.
 */
package com.evsazo.shop.reviews.write.ui

sealed class WriteReviewScrollAction {
    data object ToTop : WriteReviewScrollAction()
}
