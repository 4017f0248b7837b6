/*
 * Hosts the search screen as Compose content backed by a SearchViewModel, and reports page views
 * under several analytics names. Actions emitted by the view model are collected while the view is
 * started. Each one is routed to a tracker call, the URL router or the system app-settings screen.
 * A one-shot boolean argument set by newInstance is read and removed when the view is created, and
 * a true value fires a dismiss event on the view model. History items are refreshed on every stop.
 */
package com.evsazo.shop.search.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.search3.SearchTracker
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import search.ui.compose.SearchScreen
import app.theme.ThemedContainer
import app.url.UrlEvent
import app.url.UrlRouter2

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment(), PageInfoProvider {

  private val screenName = "SearchSuggestion"
  override val pageName = "SearchSuggestions"
  private val trackingName = "SearchSuggestions"

  @Inject
  lateinit var pageViewTracker: PageTracker

  @Inject
  lateinit var router: SearchTracker

  @Inject
  lateinit var urlRouter: UrlRouter2

  private val viewModel: SearchViewModel by viewModels()

  companion object
  {
    // Opens the system app-details settings page for this app through a package: URI, used by
    // OpenSettings.
    private fun buildAppSettingsIntent(activity: FragmentActivity): Intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", activity.packageName, null))

    fun newInstance(openBarcodeScanner: Boolean = false): SearchFragment {
      return SearchFragment().apply {
        arguments = bundleOf("ARG_OPEN_BARCODE_SCANNER" to openBarcodeScanner)
      }
    }
  }

  // One-shot argument: removed once consumed so it is not handled again.
  private fun consumeBarcodeArgument(): Boolean {
    // Null arguments or a missing key both give false, because a null compared with true is false.
    val shouldOpen = arguments?.getBoolean("ARG_OPEN_BARCODE_SCANNER", false) == true
    if (shouldOpen) {
      requireArguments().remove("ARG_OPEN_BARCODE_SCANNER")
      viewModel.emitDismiss()
    }
    return shouldOpen
  }

  private fun onAction(action: SearchAction) {
    // Each action maps to one call: a tracker method, the URL router with the current context, or
    // the settings screen.
    when (action) {
      is SearchAction.OpenProductList -> router.trackSearchEvent(action.query, action.categoryCode, action.categoryId, action.searchType)
      is SearchAction.OpenProduct -> router.trackSearchQuery(action.productId)
      is SearchAction.OpenCategoryItem -> router.trackResultsShown(action.categoryId)
      is SearchAction.OpenUrl -> urlRouter.open(requireContext(), UrlEvent(action.url))
      is SearchAction.OpenSettings -> startActivity(buildAppSettingsIntent(requireActivity()))
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    trackFragmentPageViews {
      pageViewTracker.trackFragment(this@SearchFragment, "Search")
    }
  }

  override fun firebaseName(): String = screenName

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Runs on each view creation, but the key is removed after a true read, so later recreations
    // read false.
    consumeBarcodeArgument()
    return ComposeView(requireContext()).apply {
      setContent {
        ThemedContainer {
          SearchScreen(viewModel = viewModel)
        }
      }
    }
  }

  override fun onStop() {
    super.onStop()
    viewModel.refreshHistoryItems()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Collection is tied to the view lifecycle: it starts at STARTED, is cancelled when the view
    // stops and restarts on the next start.
    viewLifecycleOwner.lifecycleScope.launch { viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { launch { viewModel.getEvents().collect { action -> onAction(action) } } } }
  }

  override fun adobeState(): String = pageName

  override fun airshipName(): String = trackingName
}
