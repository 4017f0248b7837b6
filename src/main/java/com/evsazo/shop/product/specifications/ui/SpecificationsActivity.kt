/*
 * Shows a product's specifications in a Compose screen driven by a view model, and turns the view
 * model's one-off events into closing the activity or downloading a document. Two flows, the
 * filter text and the page state, are collected as Compose state, and user actions go back to the
 * view model through onAction. Events are collected in a lifecycle-bound coroutine started in
 * onCreate, and the view model is also registered as an observer of this activity's lifecycle.
 */
package com.evsazo.shop.product.specifications.ui

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.background
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.feed.ErrorPage
import app.feed.LoadingIndicator
import resources.StringRes
import app.scaffold.SpecificationsScaffold
import app.specifications.ui.SpecificationsPage
import app.specifications.ui.SpecificationsTitle
import app.theme.AppTheme
import app.theme.ThemedContainer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import product.specification.Document

@AndroidEntryPoint
class SpecificationsActivity : Hilt_SpecificationsActivity() {

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration changes
     * and the collectors below re-attach to it.
     */
    private val viewModel: SpecificationsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ThemedContainer {
                // Both flows are collected with initial values, an empty TextFieldValue and
                // UiState.Loading, so the first frame shows the loading indicator until the page
                // flow emits.
                SpecificationsScaffold(
                    onClose = viewModel::onCloseClicked,
                    title = { SpecificationsTitle() },
                    content = {
                        val activeFilters by viewModel.filterState.collectAsState(TextFieldValue())
                        val page by viewModel.specifications.collectAsState(UiState.Loading)
                        when (val value = page) {
                            is UiState.Content -> {
                                SpecificationsPage(
                                    state = value.specifications,
                                    filterTextFieldValue = activeFilters,
                                    onAction = viewModel::onAction,
                                )
                            }

                            // Loading is a data object, so it is matched by equality rather than
                            // with an is check.
                            UiState.Loading -> {
                                LoadingIndicator(Modifier.background(AppTheme.colors.foreground))
                            }

                            is UiState.Error -> ErrorPage(
                                onRetry = value.onRetry,
                                onClose = value.onClose,
                            )

                            else -> Unit
                        }
                    }
                )
            }
        }

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED; it is cancelled when
            // the activity stops and relaunched on return, so finish and downloads are not
            // triggered from here while the screen is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.events.collect {
                        when (it) {
                            SpecificationsEvent.Close -> finish()
                            is SpecificationsEvent.Click -> downloadDocument(it.document)
                        }
                    }
                }
            }
        }

        lifecycle.addObserver(viewModel)
    }

    private fun downloadDocument(document: Document) {
        val request = DownloadManager.Request(Uri.parse(document.url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDescription(getString(StringRes.download_description))
        // getSystemService may return null; in that case the request is dropped silently, with no
        // download and no toast.
        val service: DownloadManager? = ContextCompat.getSystemService(this, DownloadManager::class.java)
        service?.let {
            it.enqueue(request)
            Toast.makeText(this, resources.getString(StringRes.download_started), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * The product id is passed as a string extra under the key "productId".
         */
        fun createIntent(context: Context, productId: String) =
            Intent(context, SpecificationsActivity::class.java).putExtra(
                "productId",
                productId,
            )
    }
}
