/*
 * Shows the consent screen in Compose and turns the view model's one-shot events into an activity
 * result. The UI redraws from the view model's state inside a themed layout no wider than 800 dp.
 * Events go to onEvent only while the activity is at least started. Accepting sets the accepted
 * result code and finishes. Declining just finishes.
 */
package com.evsazo.shop.basket2.consent.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import consentscreen.ConsentScreen
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import layout.ScreenLayout
import app.pageview.trackActivityPageViews
import app.theme.ThemedContainer

@AndroidEntryPoint
internal class ConsentActivity : Hilt_ConsentActivity() {

    private val viewModel by viewModels<ConsentViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Page views are derived from the view model's observed state, registered here once per
        // onCreate.
        trackActivityPageViews(viewModel::observeState)

        setContent {
            ThemedContainer {
                val state by viewModel.state.collectAsStateWithLifecycle()
                ScreenLayout(
                    onClose = state.onClose,
                    maxWidth = 800.dp,
                    content = { ConsentScreen(state) },
                )
            }
        }
        lifecycleScope.launch {
            // The collector is cancelled when the activity drops below STARTED and relaunched on
            // return, so onEvent never runs while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.events.collect(::onEvent) }
            }
        }
    }

    private fun onEvent(event: ConsentAction) {
        when (event) {
            is ConsentAction.ConsentAndClose -> {
                // Only acceptance sets a result; declining finishes without one, so the caller
                // receives the default code, which ConsentContract reads as Declined.
                setResult(RESULT_ACCEPTED)
                finish()
            }

            is ConsentAction.DeclineAndClose -> finish()
        }
    }

    companion object {

        /**
         * Must equal the literal compared in ConsentContract.parseResult; if the two differ, every
         * outcome is parsed as Declined.
         */
        private const val RESULT_ACCEPTED = 10003

        fun createIntent(context: Context): Intent {
            return Intent(context, ConsentActivity::class.java)
        }
    }
}
