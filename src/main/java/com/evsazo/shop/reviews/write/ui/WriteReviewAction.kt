/*
 * Sealed set of the one-off actions the write-review flow can raise: opening a link or the terms,
 * moving between steps, retrying, closing, showing login and checking the nickname.
 */
package com.evsazo.shop.reviews.write.ui

import review.steps.Tips

sealed class WriteReviewAction {
    data class OpenUrl(val url: String) : WriteReviewAction()

    data class OpenTermAndConditionsClicked(
        val termsAndConditions: Tips
    ) : WriteReviewAction()

    /**
     * The confirm click defaults to null, so this action can be created without any confirm event
     * attached.
     */
    data class ShowCloseAlertDialog(
        val onConfirmClickEvent: WriteReviewClick? = null
    ) : WriteReviewAction()

    data object CloseWriteReviewScreen : WriteReviewAction()

    data object RetryWriteReviewSteps : WriteReviewAction()
    data object ShowLogin : WriteReviewAction()
    data object GoToNextStep : WriteReviewAction()
    data object GoToPreviousStep : WriteReviewAction()
    data object ValidateNickname : WriteReviewAction()
}
