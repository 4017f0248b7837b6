/*
 * Collects a PIN one digit at a time on a Compose keypad screen and reports the outcome to the
 * caller as an activity result. The view model holds the entered text and the pin state. The
 * screen reads both as observed state and sends key presses back to the view model. A completion
 * event sets RESULT_OK and finishes, while the navigation button sets RESULT_CANCELED. Messages
 * from the view model go to the injected dispatcher.
 */
package com.evsazo.shop.pincode.ui.setup

import app.analytics.adobe.AdobeLifecycleObserver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.livedata.observeAsState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.messages.MessageDispatcher
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackActivityPageViews
import app.pinentry.PinEntryViewModel
import pincode.keyboard.PinCodeSetupScreen
import pincode.keyboard.PinCodeState
import app.theme.ThemeApplier
import app.theme.ThemedContainer
import observer.ScreenLifecycleObserver
import observer.screenOf

@AndroidEntryPoint
class PinCodeSetupActivity : Hilt_PinCodeSetupActivity(), PageInfoProvider {

    private val screenName: String = "PinCodeSetup"
    private val viewModel: PinEntryViewModel by viewModels()

    @Inject
    lateinit var viewModelFactory: ThemeApplier

    @Inject
    lateinit var pageViewTracker: PageTracker

    @Inject
    lateinit var messageDisplayer: MessageDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ThemedContainer {
                val pinString = viewModel.pinTextLive.observeAsState("")
                val digits =
                    viewModel.getPinState().observeAsState().value?.format(this@PinCodeSetupActivity).toString()
                // The screen state pairs the formatted pin text with the number of characters
                // entered, so typing "12" gives a length of 2. It is rebuilt whenever either
                // observed value changes.
                val state =
                    PinCodeState(
                        digits,
                        pinString.value.length,
                    )
                PinCodeSetupScreen(
                    pinCodeScreenState = state,
                    onNavigationClicked = {
                        setResult(RESULT_CANCELED)
                        finish()
                    },
                    onBackSpaceClicked = {
                        viewModel.deleteLastDigit()
                    },
                    onNumberClicked = {
                        viewModel.appendDigit(it)
                    },
                )
            }
        }

        // Observing with the activity as owner delivers events only while it is started, and any
        // completion event finishes with OK whatever its payload.
        viewModel.getCompletedEvents().observe(this) {
            okResultAndFinish()
        }

        viewModel.getUiEvents().observe(this) {
            messageDisplayer.dispatch(it)
        }

        // Both page arguments use the same literal that firebaseName reports through screenName.
        trackActivityPageViews {
            pageViewTracker.trackActivity(this@PinCodeSetupActivity, "PinCodeSetup", "PinCodeSetup")
        }

        lifecycle.addObserver(ScreenLifecycleObserver(screenOf(this)))
        lifecycle.addObserver(AdobeLifecycleObserver())
    }

    private fun okResultAndFinish() {
        setResult(RESULT_OK)
        finish()
    }

    override fun firebaseName(): String = screenName

    companion object {

        /**
         * The intent has no extras, and the caller learns the outcome only from the result code.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, PinCodeSetupActivity::class.java)
        }
    }
}
