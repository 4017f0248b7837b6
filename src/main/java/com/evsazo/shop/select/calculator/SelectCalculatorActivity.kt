/*
 * Hosts the calculator-selection flow. It reads an optional source name from the launching intent
 * and passes it to the view model. It then acts on one-shot effects the view model emits:
 * launching login, finishing, or setting the Compose screen. Screen content is not set in
 * onCreate; it appears only once a LoadScreen effect arrives. Login results go back to the view
 * model as a CalculatorAction.Login.
 */
package com.evsazo.shop.select.calculator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackActivityPageViews
import app.result.ActionResults
import app.select.calculator.SelectCalculatorDestination
import app.theme.ThemedContainer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SelectCalculatorActivity : Hilt_SelectCalculatorActivity(), PageInfoProvider {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SelectCalculatorActivity::class.java)
        }

        fun createIntentWithSource(
            context: Context,
            source: SelectCalculatorDestination,
        ): Intent {
            return Intent(context, SelectCalculatorActivity::class.java).apply {
                // Stores the enum's name as a string; the activity reads it back through source
                // and maps it with enumFromName.
                putExtra("calculatorSource", source.name)
            }
        }
    }

    override val pageName: String = "SAP"

    private val viewModel by viewModels<SelectCalculatorViewModel>()

    private lateinit var loginLauncher: ActivityResultLauncher<Bundle?>

    private val source by lazy {
        // A missing extra or a non-string value gives an empty string, which enumFromName maps to
        // the CALCULATOR fallback.
        intent?.extras?.get("calculatorSource") as? String ?: ""
    }

    @Inject
    lateinit var authenticationActivityResults: ActionResults

    @Inject
    lateinit var pageViewTracker: PageTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because AndroidX requires launchers to be registered before the
        // activity is started; handleEvent later launches it on a Login effect.
        loginLauncher = registerForActivityResult(authenticationActivityResults.canceledAction) {
            viewModel.onEvent(CalculatorAction.Login(result = it))
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The source is handed to the view model before effect collection starts in the
                // child coroutine.
                viewModel.onSourceSelected(source.enumFromName())
                launch {
                    viewModel.eventsFlow.collect(::handleEvent)
                }
            }
        }

        trackActivityPageViews { pageViewTracker.trackActivity(this, "Select acquisition") }
    }

    override fun onDestroy() {
        super.onDestroy()
        loginLauncher.unregister()
    }

    private fun handleEvent(event: SelectCalculatorEffect) {
        when (event) {
            SelectCalculatorEffect.Login -> loginLauncher.launch(null)
            SelectCalculatorEffect.Exit -> finish()
            // Until this effect is handled, the activity shows no Compose content.
            SelectCalculatorEffect.LoadScreen -> setContent {
                ThemedContainer {
                    SelectCalculatorScreen(
                        stateFlow = viewModel.stateFlow,
                        onEvent = viewModel::onEvent,
                    )
                }
            }
        }
    }

    /**
     * Matches on exact enum name, so "calculator" or "" falls back to CALCULATOR.
     */
    private fun String.enumFromName(): SelectCalculatorDestination =
        SelectCalculatorDestination.entries.find { it.name == this } ?: SelectCalculatorDestination.CALCULATOR
}
