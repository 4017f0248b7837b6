/*
 * Shows sustainability info in a themed dialog and can hand an assortment URL back to the caller.
 * The view model's uiState drives the Compose page, while its events stream is collected only
 * while the activity is at least STARTED and is turned into finishing the screen. Callers start
 * the activity through contract(), which puts the SustainabilityInfo into the launch intent and
 * reads the AssortmentUrl extra from the result, giving null when the dialog was just closed.
 */
package com.evsazo.shop.product.sustainabilityinfo.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.core.content.IntentCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogContainer
import kotlinx.coroutines.launch
import app.product.sustainability2.SustainabilityInfo
import app.product.sustainability.showSustainabilityInfoPage
import app.theme.ThemedContainer

@AndroidEntryPoint
class SustainabilityInfoActivity : Hilt_SustainabilityInfoActivity() {

    private val viewModel: SustainabilityInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ThemedContainer {
                DialogContainer(viewModel::onClose, 700.dp) {
                    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                    showSustainabilityInfoPage(state = uiState)
                }
            }
        }

        // repeatOnLifecycle cancels the event collector when the activity stops and launches it
        // again on the next start, so finish() and setResult are not called from this collector
        // while the activity is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                launch {
                    viewModel.events.collect { event -> onHandleEvent(event) }
                }
            }
        }
    }

    /**
     * Close finishes without setting a result, so the caller gets the default RESULT_CANCELED and
     * parseResult yields null. OpenUrl returns the URL under the key that parseResult reads, so
     * both key strings must stay identical.
     */
    private fun onHandleEvent(event: SustainabilityInfoEvent) {
        if (event is SustainabilityInfoEvent.Close) {
            finish()
        } else if (event is SustainabilityInfoEvent.OpenUrl) {
            val result = Intent().apply {
                putExtra("sustainabilityInfoAssortmentUrl", event.assortmentUrl)
            }
            setResult(RESULT_OK, result)
            finish()
        }
    }

    companion object {

        private fun createIntent(context: Context, sustainabilityInfo: SustainabilityInfo): Intent {
            return Intent(context, SustainabilityInfoActivity::class.java).apply {
                putExtra("sustainabilityInfo", sustainabilityInfo)
            }
        }

        fun contract(): ActivityResultContract<SustainabilityInfo, SustainabilityInfo.AssortmentUrl?> {
            return object : ActivityResultContract<SustainabilityInfo, SustainabilityInfo.AssortmentUrl?>() {
                override fun createIntent(context: Context, input: SustainabilityInfo): Intent {
                    return this@Companion.createIntent(context, input)
                }

                /**
                 * Only an OK result with a non-null intent is read, and a missing extra also
                 * yields null.
                 */
                override fun parseResult(resultCode: Int, intent: Intent?): SustainabilityInfo.AssortmentUrl? {
                    return if (resultCode == Activity.RESULT_OK && intent != null) {
                        IntentCompat.getParcelableExtra(
                            intent,
                            "sustainabilityInfoAssortmentUrl",
                            SustainabilityInfo.AssortmentUrl::class.java
                        )
                    } else {
                        null
                    }
                }
            }
        }
    }
}
