package com.evsazo.shop.reviews.write.ui

/**
 * The clicks of the write-review screens that the view model handles (handleClick); the close
 * dialog carries one to run on confirm.
 */
sealed class WriteReviewClick
