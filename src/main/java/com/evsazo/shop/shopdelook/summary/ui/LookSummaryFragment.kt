/*
 * Hosts the look summary Compose screen and turns view-model navigation actions into fragment
 * navigation. The system back press is intercepted and sent to the view model as a Back event. The
 * view model answers through navigationEvents, which are collected only while the view is at least
 * STARTED. A NavigateUp action removes the back callback before dispatching the back press.
 * Visibility is emitted true on resume and false on pause.
 */
package com.evsazo.shop.shopdelook.summary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.navigation4.Navigator
import app.jalroren.BottomSheetUi
import app.startup.dispatchFragmentBackPress
import app.theme.ThemedContainer
import app.visibility.VisibilityHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import look.summary.ui.LookSummaryScreen

@AndroidEntryPoint(Fragment::class)
class LookSummaryFragment : Hilt_LookSummaryFragment() {

    /**
     * Scoped to this fragment, so the Compose screen and the navigation collector share one
     * instance.
     */
    private val viewModel: LookSummaryViewModel by viewModels()

    @Inject
    lateinit var windowInsetsUtils: VisibilityHolder

    @Inject
    lateinit var router: BottomSheetUi

    @Inject
    lateinit var analytics: Navigator

    /**
     * Null until onViewCreated, so a remove call before then does nothing.
     */
    private var backCallback: OnBackPressedCallback? = null

    companion object {
        private const val CATEGORY_ID = "CategoryId"
        private const val LOOK_ID = "LookId"

        /**
         * Either id may be null; bundleOf stores the null, and lookId then reads back null.
         */
        fun newInstance(categoryId: String?, lookId: String?): LookSummaryFragment =
            LookSummaryFragment().apply {
                arguments = bundleOf(CATEGORY_ID to categoryId, LOOK_ID to lookId)
            }
    }

    // Reads the look id from the arguments.
    private val lookId: String? get() = arguments?.getString(LOOK_ID)
    /**
     * Called on the main thread from the collector in onViewCreated, and only while the view is
     * STARTED.
     */
    private fun onAction(action: LookSummaryAction) {
        when (action) {
            is LookSummaryAction.NavigateUp -> {
                // Once removed, the callback stops intercepting back presses, so later presses in
                // this view no longer become Back events.
                backCallback?.remove()
                dispatchFragmentBackPress()
            }
            is LookSummaryAction.OpenProductDetails -> {
                router.openProductDetails(action.productId, action.promoCode)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so visibility is true only between resume and pause.
        windowInsetsUtils.emitVisibility(false)
    }

    override fun onResume() {
        super.onResume()
        windowInsetsUtils.emitVisibility(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the callback to viewLifecycleOwner drops it when the view is destroyed, so a
        // recreated view registers a fresh one here.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onLookSummaryEvent(LookSummaryEvent.Back)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns, so onAction never runs while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.navigationEvents.collect { action: LookSummaryAction ->
                        onAction(action)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContainer(true) {
                    // lookId is read when this content composes.
                    LookSummaryScreen(
                        lookId = lookId,
                        viewModel = viewModel,
                    )
                }
            }
        }
    }
}
