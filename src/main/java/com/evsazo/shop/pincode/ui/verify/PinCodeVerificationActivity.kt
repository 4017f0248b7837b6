/*
 * Shows a PIN keypad driven by the shared view model, sends key presses back to that model, and
 * closes the screen with a result code when the model reports success or too many retries. The
 * caller reads the result: RESULT_OK after verification, 3 after the retry limit, and
 * RESULT_CANCELED when the user leaves. The theme is applied before the content is set, and
 * page-view and lifecycle observers are attached during creation.
 */
package com.evsazo.shop.pincode.ui.verify

import app.analytics.adobe.AdobeLifecycleObserver
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.auth.PinCodeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pincode.keyboard.PinCodeSetupScreen
import pincode.keyboard.PinCodeState
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackActivityPageViews
import app.theme.ThemeApplier
import app.theme.ThemedContainer
import observer.ScreenLifecycleObserver
import observer.screenOf

@AndroidEntryPoint
class PinCodeVerificationActivity : Hilt_PinCodeVerificationActivity(), PageInfoProvider {

    @Inject
    lateinit var themeHelper: ThemeApplier

    @Inject
    lateinit var pageViewTracker: PageTracker

    override fun firebaseName(): String = "PinCodeVerification"

    /**
     * viewModels scopes the model to this activity, so digits already typed survive configuration
     * changes.
     */
    private val viewModel by viewModels<PinCodeViewModel>()

    override fun onCreate(savedBundle: Bundle?) {
        super.onCreate(savedBundle)
        themeHelper.applyTheme(this)

        setContent {
            ThemedContainer {
                // Only the length goes into PinCodeState, so the keypad receives a count of
                // entered digits and never the digits themselves.
                val enteredPinCode by viewModel.pinTextLive.observeAsState("")
                val enteredMessage = viewModel.state.observeAsState().value

                PinCodeSetupScreen(
                    pinCodeScreenState = PinCodeState(
                        instructionText = enteredMessage?.format(this@PinCodeVerificationActivity).toString(),
                        digitsEntered = enteredPinCode.length,
                    ),
                    onNavigationClicked = ::navigateBack,
                    onBackSpaceClicked = { viewModel.deleteLastDigit() },
                    onNumberClicked = { viewModel.appendDigit(it) },
                    onTextButtonClicked = ::navigateBack,
                )
            }
        }

        // Any emission ends the screen, whatever value is emitted, so the model decides when the
        // limit is hit.
        viewModel
            .maxRetriesReached
            .observe(this) { finishWithRetry() }

        viewModel
            .pinVerified
            .observe(this) { finishWithSuccess() }

        trackActivityPageViews {
            pageViewTracker.trackActivity(this, "PinCodeVerification", "PinCodeVerification")
        }
        lifecycle
            .addObserver(ScreenLifecycleObserver(screenOf(this)))

        lifecycle.addObserver(
            AdobeLifecycleObserver()
        )

        // The back press takes the same exit as the navigation and text buttons, so each user exit
        // reports RESULT_CANCELED.
        onBackPressedDispatcher.addCallback(this) {
            navigateBack()
        }
    }

    private fun navigateBack() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun finishWithRetry() {
        // 3 is a custom code, distinct from RESULT_OK (-1) and RESULT_CANCELED (0), which callers
        // check to tell retry exhaustion apart from a cancel.
        setResult(3)
        finish()
    }

    private fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        /**
         * Creates an activity launch intent
         *
         * @param context Context
         *
         * @return Intent
         */
        fun createIntent(context: Context): Intent =
            Intent(context, PinCodeVerificationActivity::class.java)
    }
}
