/*
 * Shows a filter screen as a Compose-rendered bottom sheet dialog, built from a SearchState and an
 * optional DetailScreen that the companion's show stores in the fragment arguments. The
 * FilterViewModel is built by the injected factory from the fragment-scoped FilterMenuViewModel,
 * the injected selection and a wrapper over its SavedStateHandle. Once the view exists, the sheet
 * is forced fully open and the fragment observes the view model's LiveData. A reload trigger
 * dismisses the sheet, errors go to the message dispatcher, and results go to the parent fragment.
 */
package com.evsazo.shop.productlist.filter.ui

import app.analytics.adobe.pageTypeParams
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.evsazo.shop.filter.ui.result.FilterResult
import com.evsazo.shop.filter.ui.result.FilterResultListener
import app.messages.MessageDispatcher
import app.filter.ui.DetailScreen
import app.filter.ui.FilterMenuViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import eventflow.EventFlow
import app.events.FilterMapper
import app.filter.compose.FilterScreen as composeFilterScreen
import javax.inject.Inject
import solvovel.SavedStateSolvoVel
import logging.Logger
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import resources.R
import selection.FilterSelection
import app.theme.ThemedContainer

@AndroidEntryPoint
class FilterBottomSheet : Hilt_FilterBottomSheet(), SearchState.SearchStateProvider, PageInfoProvider {

  @Inject
  lateinit var eventFlow: EventFlow

  @Inject
  lateinit var messageDisplayer: MessageDispatcher

  @Inject
  lateinit var pageViewTracker: PageTracker

  @Inject
  lateinit var viewModelFactory: FilterViewModel.FilterViewModelFactory

  @Inject
  lateinit var filterSelection: FilterSelection

  /**
   * Assumes the "FILTER_ARGS" argument is present; show always puts it there.
   */
  override val searchState: SearchState by lazy {
    arguments?.get("FILTER_ARGS") as SearchState
  }

  /**
   * Null when show was called without a detail screen.
   */
  private val detailScreen: DetailScreen? by lazy {
    arguments?.get("DETAILS_SCREEN") as DetailScreen?
  }

  /**
   * Scoped to this fragment's own store, so the FilterViewModel created below receives the same
   * instance.
   */
  private val filterMenuViewModel by createViewModelLazy(FilterMenuViewModel::class, { viewModelStore }) { defaultViewModelProviderFactory }

  private val filterViewModel by createViewModelLazy(
    FilterViewModel::class,
    storeProducer = { viewModelStore },
    factoryProducer = {
      object : AbstractSavedStateViewModelFactory(this, arguments) {
        /**
         * Ignores key and modelClass and always builds a FilterViewModel, whose handle is seeded
         * with the fragment arguments as default state.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
          viewModelFactory.create(
            filterMenuViewModel = filterMenuViewModel,
            filterSelection = filterSelection,
            searchState = searchState,
            detailScreen = detailScreen,
            filterEventMapper = FilterMapper(),
            solvoVel = SavedStateSolvoVel(handle),
          ) as T
      }
    }
  )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs in onCreate so the theme is set before the dialog is created.
    setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    trackFragmentPageViews {
      pageViewTracker.trackFragment(this, pageName = "FilterDetail")
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View =
    ComposeView(requireContext()).apply {
      setContent {
        ThemedContainer {
          composeFilterScreen(filterViewModel)
        }
      }
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val bottomSheet = dialog as BottomSheetDialog

    // Waits for the pre-draw pass so the dialog and its behavior exist. With peekHeight 0 and
    // skipCollapsed, dragging down goes straight from expanded to hidden.
    view.doOnPreDraw {
      // configure the sheet behavior once the view is about to be drawn
      with(bottomSheet.behavior) {
        peekHeight = 0
        skipCollapsed = true
        state = BottomSheetBehavior.STATE_EXPANDED
      }
    }

    filterViewModel.reloadTriggerLive.observe { dismiss() }

    with(filterViewModel) {
      errorEventLive.observe(messageDisplayer::dispatch)
      shareEventLive.observe(::onResultChanged)
    }
  }

  /**
   * Binds observers to viewLifecycleOwner, so they are removed when the view is destroyed. It can
   * only be called once the view exists.
   */
  private fun <T> LiveData<T>.observe(onChanged: (T) -> Unit) = observe(viewLifecycleOwner) { onChanged(it) }

  /**
   * If the parent is not a FilterResultListener, for example when no parent fragment is set, the
   * result is only logged.
   */
  private fun onResultChanged(result: FilterResult) {
    (parentFragment as? FilterResultListener)?.onFilterResult(result)
      ?: Logger.d("Filter result callback failed: parent fragment should not be null")
  }

  /**
   * Matches the page name passed to trackFragment in onCreate.
   */
  override fun pageName(): String {
    return "FilterDetail"
  }

  override fun pageSection(): String{
    return super.pageSection()
  }

  override fun pageId(): String {
    return "FilterDetail"
  }

  /**
   * Marks this page with the "filters" page type.
   */
  override fun pageParams(): Map<String, String> {
    return pageTypeParams("filters")
  }

  companion object {
    fun show(
      fragmentManager: FragmentManager,
      searchState: SearchState,
      detailScreen: DetailScreen? = null
    ) {
      // Passing the state through the argument bundle keeps it across recreation, where the lazy
      // properties read it back.
      FilterBottomSheet().apply {
        arguments = bundleOf(
          "FILTER_ARGS" to searchState,
          "DETAILS_SCREEN" to detailScreen
        )
      }.apply {
        show(fragmentManager, "EASY_FILTERING")
      }
    }
  }
}
