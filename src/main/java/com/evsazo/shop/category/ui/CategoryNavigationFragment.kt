/*
 * Hosts the category tree's Compose screen and carries out the navigation actions its view model
 * emits. The screen renders the view model's state and reports taps and retries back to it. While
 * the view is started, the fragment collects the view model's actions and either opens a URL
 * through the injected router or goes up. A back press is offered to the view model first, and the
 * fragment leaves only when the view model does not consume it.
 */
package com.evsazo.shop.category.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.theme.ThemedContainer
import app.url.UrlEvent
import app.url.UrlRouter2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The category tree: one category with its subcategories; a subcategory opens its link, back
 * leaves the tree unless the view model restores a pending state.
 */
@AndroidEntryPoint
class CategoryNavigationFragment : Hilt_CategoryNavigationFragment() {

    companion object {
        /**
         * categoryId is stored as a Long; the fragment itself never reads it back.
         */
        fun newInstance(categoryId: Long): CategoryNavigationFragment =
            CategoryNavigationFragment().apply {
                // The view model reads the id from its saved state under this key.
                arguments = bundleOf("ARG_CATEGORY_NAVIGATION_ID" to categoryId)
            }
    }

    /**
     * Filled by Hilt when the fragment attaches, so it is set before onViewCreated starts
     * collecting actions.
     */
    @Inject
    lateinit var urlRouter: UrlRouter2

    /**
     * Scoped to the fragment, so it survives view recreation and configuration changes while the
     * fragment stays.
     */
    private val viewModel: CategoryNavigationViewModel by viewModels()

    /**
     * Enabled from creation; it is registered anew against each view lifecycle in onViewCreated.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // handleBackPress returns true when the view model consumed the press, for example by
            // restoring a pending state. False means the tree should be left.
            if (!viewModel.handleBackPress()) {
                navigateUp()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ThemedContainer {
                    CategoryNavigationScreen(viewModel = viewModel)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is active only while the view is started and
        // is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and started again on the next start, so
            // actions are handled only while the screen is visible.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { action -> onAction(action) }
            }
        }
    }

    /**
     * The when covers both Action subtypes, so adding a new one fails compilation here until it is
     * handled.
     */
    private fun onAction(action: CategoryNavigationEvent.Action) {
        when (action) {
            is CategoryNavigationEvent.Action.NavigateToUrl ->
                urlRouter.open(requireContext(), UrlEvent(action.url))
            is CategoryNavigationEvent.Action.NavigateUp -> navigateUp()
        }
    }

    private fun navigateUp() {
        // Disabled first so that the dispatcher's onBackPressed below skips this callback.
        // Otherwise that call would land back in handleOnBackPressed and loop.
        backCallback.isEnabled = false
        // With back stack entries, the fragment pops itself. With none, the press passes to the
        // next enabled callback or the activity's default back handling.
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
