package com.evsazo.shop.reviews.write.ui

import app.markdown.MarkdownUiModel

/**
 * Sealed, so a when over these actions can cover every case without an else branch.
 */
sealed class WriteReviewAction {
    data class OpenUrl(val url: String) : WriteReviewAction()

    data class OpenTermAndConditionsClicked(
        val termsAndConditions: MarkdownUiModel
    ) : WriteReviewAction()

    data class ShowCloseAlertDialog(
        val onConfirmClickEvent: ConfirmClickEvent? = null
    ) : WriteReviewAction()

    data object CloseWriteReviewScreen : WriteReviewAction()

    data object RetryWriteReviewSteps : WriteReviewAction()
    data object ShowLogin : WriteReviewAction()
    data object GoToNextStep : WriteReviewAction()
    data object GoToPreviousStep : WriteReviewAction()
    data object ValidateNickname : WriteReviewAction()
}
