package com.evsazo.shop.reviews.write.ui

import form.validation.InputValidator
import review.steps.Tips

/**
 * The clicks of the write-review screens that the view model handles (handleClick); the close
 * dialog carries one to run on confirm.
 */
sealed class WriteReviewClick {
    data object PreviousClick : WriteReviewClick()
    data object UnselectedClick : WriteReviewClick()
    data object ContinueClick : WriteReviewClick()
    data class ValidateDescriptionClick(val validator: InputValidator) : WriteReviewClick()
    data object PersonalDetailsClick : WriteReviewClick()
    data object RetryClick : WriteReviewClick()
    data object ReviewTipsClick : WriteReviewClick()
    data object CloseClick : WriteReviewClick()
    data class ConfirmCloseClick(val value: String) : WriteReviewClick()
    data class OpenUrlClick(val value: String) : WriteReviewClick()
    data object NextClick : WriteReviewClick()
    data class TermsClick(val value: Tips) : WriteReviewClick()
    data class ValidateTitleClick(val value: InputValidator) : WriteReviewClick()
    data class SubmitNicknameClick(val value: String) : WriteReviewClick()
}
