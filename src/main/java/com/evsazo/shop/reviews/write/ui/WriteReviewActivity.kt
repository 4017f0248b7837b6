/*
 * Runs the review-writing flow. A Compose screen takes its state from ReviewWriteViewModel and
 * sends clicks back to it. The activity collects the view model's event flow and turns each
 * WriteReviewAction into a step change, a login launch, a terms bottom sheet, a confirmation
 * dialog or navigation. Login results come back through a launcher registered in onCreate and
 * reach the view model only once the activity is started. Back presses step backwards instead of
 * finishing; the activity finishes only on CloseWriteReviewScreen or after opening a URL.
 */
package com.evsazo.shop.reviews.write.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.result.ActionResults
import app.result.LoginResult
import com.evsazo.shop.reviews.write.ui.WriteReviewAction.CloseWriteReviewScreen
import com.evsazo.shop.reviews.write.ui.WriteReviewAction.GoToNextStep
import com.evsazo.shop.reviews.write.ui.WriteReviewAction.GoToPreviousStep
import com.evsazo.shop.reviews.write.ui.WriteReviewAction.OpenTermAndConditionsClicked
import com.evsazo.shop.reviews.write.ui.WriteReviewAction.OpenUrl
import com.evsazo.shop.reviews.write.ui.WriteReviewAction.RetryWriteReviewSteps
import com.evsazo.shop.reviews.write.ui.WriteReviewAction.ShowCloseAlertDialog
import com.evsazo.shop.reviews.write.ui.WriteReviewAction.ShowLogin
import com.evsazo.shop.reviews.write.ui.WriteReviewAction.ValidateNickname
import com.evsazo.shop.reviews.write.ui.termsandconditions.TermsAndConditionsBottomSheetFragment
import compat.applyOrientation
import dagger.hilt.android.AndroidEntryPoint
import dialogs.AppDialogBuilder
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.reviews.write.ReviewIntentFactory
import app.reviews.ui.RatingArgument
import resources.StringRes
import dialogstyle.DialogStyles
import app.theme.ThemedContainer
import observer.ScreenLifecycleObserver
import observer.screenOf

@AndroidEntryPoint
class WriteReviewActivity : Hilt_WriteReviewActivity() {

    companion object {
        /**
         * The rating defaults to -1 and is wrapped in RatingArgument. Both extras use fixed key
         * strings, so whatever reads them must use the same keys.
         */
        fun createIntent(context: Context, productId: String, rating: Float = -1f) =
            Intent(context, WriteReviewActivity::class.java).putExtras(
                bundleOf(
                    "ARG_PRODUCT_ID" to productId,
                    "ARG_WRITE_REVIEW_RATING" to RatingArgument(rating),
                ),
            )
    }

    private val viewModel: ReviewWriteViewModel by viewModels()

    @Inject
    lateinit var router: ReviewIntentFactory

    @Inject
    lateinit var authenticationActivityResults: ActionResults

    /**
     * This is lateinit. It is assigned in onCreate before any collected action can launch it, and
     * it is unregistered in onDestroy.
     */
    private lateinit var loginLauncher: ActivityResultLauncher<Bundle?>


    override fun onCreate(savedInstanceState: Bundle?) {
        // applyOrientation runs before super.onCreate, so it takes effect before the base class
        // sets up the activity.
        applyOrientation()
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate because the Activity Result API requires
        // registration before the activity reaches STARTED.
        loginLauncher = registerForActivityResult(authenticationActivityResults.canceledAction) { result ->
            handleAuthResult(result)
        }

        setContent {
            ThemedContainer {
                WriteReviewScreen(
                    state = viewModel.state,
                    viewModel = viewModel,
                    onClick = viewModel::handleClick,
                    onInView = viewModel::trackAnalyticsState,
                )
            }
        }

        lifecycle.addObserver(ScreenLifecycleObserver(screenOf(this)))

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled on stop
            // and restarted on start, so no action touches the UI while the activity is in the
            // background.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Events that are not a WriteReviewAction are ignored.
                    viewModel.eventsFlow.collect { action -> if (action is WriteReviewAction) onAction(action) }
                }
            }
        }

        // Back never finishes the activity here. It asks the view model to step back, and any
        // close comes later as an action.
        onBackPressedDispatcher.addCallback(this) { requestClose() }
    }

    override fun onDestroy() {
        loginLauncher.unregister()
        super.onDestroy()
    }

    private fun handleAuthResult(result: LoginResult) {
        lifecycleScope.launch {
            // The login result may arrive before the activity is STARTED; this waits until then,
            // and calls onLoginResult only once.
            var delivered = false
            // The coroutine belongs to lifecycleScope, so if the activity is destroyed before
            // reaching STARTED, the result is dropped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (!delivered) {
                    delivered = true
                    viewModel.onLoginResult(result)
                }
            }
        }
    }

    private fun requestClose() {
        viewModel.moveToPreviousStep()
    }

    /**
     * Each branch maps exactly one action. ShowLogin launches login with a null input bundle.
     */
    private fun onAction(action: WriteReviewAction) = when (action) {
        is ShowLogin -> loginLauncher.launch(null)
        is CloseWriteReviewScreen -> finish()
        is GoToPreviousStep -> viewModel.moveToPreviousStep()
        is GoToNextStep -> viewModel.moveToNextStep()
        is OpenTermAndConditionsClicked -> {
            val bottomSheet = TermsAndConditionsBottomSheetFragment.newInstance(action.termsAndConditions)
            // The sheet is shown under a fixed tag through the support fragment manager.
            bottomSheet.show(supportFragmentManager, "TERMS_AND_CONDITIONS_BOTTOM_SHEET_TAG")
        }

        is ValidateNickname -> viewModel.submitReview()
        is RetryWriteReviewSteps -> {
            viewModel.restart()
        }

        is ShowCloseAlertDialog -> showConfirmDialog(action.onConfirmClickEvent)
        is OpenUrl -> {
            // The order here is: start the new screen, finish this one, then apply the fade so it
            // replaces the default exit animation.
            startActivity(router.createIntent(this).setData(Uri.parse(action.url)))
            finish()
            @Suppress("DEPRECATION")
            this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    private fun showConfirmDialog(event: WriteReviewClick?) {
        // The event carried by ShowCloseAlertDialog is replayed only on confirm. A null event
        // falls back to WriteReviewClick.UnselectedClick.
        AppDialogBuilder(this, DialogStyles.alertDialogTheme)
            .setTitle(StringRes.closeDialogTitle)
            .message(StringRes.closeDialogMessage)
            .setPositiveButton(StringRes.closeDialogConfirm) { _, _ ->
                viewModel.handleClick(event ?: WriteReviewClick.UnselectedClick)
            }
            .setNegativeButton(StringRes.cancel) { dialog, which -> onDialogCancel(dialog, which) }
            .cancelable(true)
            .show()
    }

    /**
     * This is the negative-button handler. It changes no state, so the user stays on the current
     * step.
     */
    private fun onDialogCancel(dialog: DialogInterface, which: Int) {
        // nothing to do
    }
}
