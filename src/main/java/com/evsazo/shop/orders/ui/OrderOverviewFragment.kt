/*
 * Shows the orders screen: a toolbar above a tab layout that is bound to a view pager, with the
 * pages supplied by the view model. The selected page comes from the saved state or the fragment
 * arguments and is passed to both the view model and the pager. Tab selections are reported back
 * to the view model, and its selected page is written into the saved state. The view model sends
 * login, close and back-navigation events, which the fragment turns into a login launch or a back
 * stack pop. The login launcher is registered in onViewCreated and unregistered in onDestroyView,
 * so each view gets its own launcher.
 */
package com.evsazo.shop.orders.ui

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.result.ActionResults
import app.resources.BoolResources
import databinding.OrderOverviewFragmentBinding
import com.google.android.material.elevation.ElevationOverlayProvider
import resources.IconResources
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint
import app.startup.dispatchFragmentBackPress
import orders.OrderOverviewViewModel
import orders.OrderPage
import orders.OrderPagerAdapter
import orders.R
import app.navigation.IntentRouter
import app.tabs.TabSelectedListener
import toolbar.setupNavigationIcon
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import observer.ScreenLifecycleObserver
import observer.screenOf
import lifecycle.events.ViewBindingLazy

@AndroidEntryPoint
class OrderOverviewFragment : Hilt_OrderOverviewFragment(), PageInfoProvider {

    /**
     * Each factory method builds a fragment whose arguments hold the page to open first, stored as
     * a Serializable enum under the key that readSelectedPage reads.
     */
    companion object Factory {
        private const val PAGE_NAME = "OrderOverview"

        private const val ARG_SELECTED_ORDER_PAGE = "ARG_SELECTED_ORDER_PAGE"

        fun newInstance() = createFragment(OrderPage.OVERVIEW)

        fun newReturnableOrdersInstance() = createFragment(OrderPage.RETURNABLE)

        fun newReturnedOrdersInstance() = createFragment(OrderPage.RETURNED)

        private fun createFragment(orderPage: OrderPage) = OrderOverviewFragment().apply {
            arguments = bundleOf("ARG_SELECTED_ORDER_PAGE" to orderPage)
        }
    }

    @Inject
    lateinit var authenticationActivityResults: ActionResults

    @Inject
    lateinit var accountSession: IntentRouter

    @Inject
    lateinit var pageViewTracker: PageTracker

    override val pageName: String = PAGE_NAME

    /**
     * Assigned in onViewCreated, so onDestroyView only works after an onViewCreated call for the
     * same view.
     */
    private lateinit var loginLauncher: ActivityResultLauncher<Bundle?>

    /**
     * The binding is inflated lazily against the view lifecycle owner, and onCreateView returns
     * its root.
     */
    private val binding by ViewBindingLazy(
        { requireContext() },
        { viewLifecycleOwner },
        OrderOverviewFragmentBinding::inflate,
        null
    )

    private val viewModel: OrderOverviewViewModel by viewModels()

    private val pages get() = viewModel.pages

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same PAGE_NAME is passed as both the tracked page name and the state value.
        trackFragmentPageViews { pageViewTracker.trackFragment(this, PAGE_NAME, adobeState = PAGE_NAME) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroyView() {
        loginLauncher.unregister()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a non-null selection is saved; without one, readSelectedPage falls back to the
        // arguments on restore.
        viewModel.selectedPage.value?.let {
            outState.putSerializable(ARG_SELECTED_ORDER_PAGE, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val loginContract = authenticationActivityResults.canceledAction
        // A new launcher is registered for each view and released in onDestroyView.
        loginLauncher = registerForActivityResult(loginContract, viewModel::onLoginResult)
        viewLifecycleOwner.lifecycle.addObserver(ScreenLifecycleObserver(screenOf(this)))

        applyToolbarBackground()

        // setup observers
        viewModel.loginEvent.observe(viewLifecycleOwner) { loginLauncher.launch(null) }
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            // FragmentManager rejects popBackStack once the state has been saved, and
            // parentFragmentManager throws when the fragment is not added.
            if (isAdded && !parentFragmentManager.isStateSaved) {
                parentFragmentManager.popBackStack()
            }
        }

        binding.toolbar.run {
            setTitle(R.string.shop_orders_list_title)
            setupNavigationIcon(IconResources.navigationIcon, this@OrderOverviewFragment)
            setNavigationOnClickListener { navigateBack(it) }
        }

        // setup view pager
        setupViewPager(savedInstanceState)

        // The callback is bound to the view lifecycle, so it is removed with the view; system back
        // is routed to the view model instead of popping directly.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.onBackPressed() }

        // pops the activity's back stack or the parent's one, depending on a boolean resource
        viewModel.navigateBackEvent.observe(viewLifecycleOwner) {
            if (requireActivity().resources.getBoolean(BoolResources.useActivityBackStack)) {
                requireActivity().supportFragmentManager.popBackStack()
            } else {
                parentFragmentManager.popBackStack()
            }
        }
    }

    private fun applyToolbarBackground() {
        val elevationOverlay = ElevationOverlayProvider(requireContext())
        // If the theme has no elevation overlay, the toolbar and tabs keep their layout colors.
        if (!elevationOverlay.isThemeElevationOverlayEnabled()) return

        // The cast only succeeds while the toolbar background is a ColorDrawable; the tab layout
        // gets the same composited color so the two surfaces match.
        val colorDrawable = binding.toolbar.background as ColorDrawable

        val color = elevationOverlay.compositeOverlayIfNeeded(colorDrawable.color, binding.toolbar.elevation)

        binding.toolbar.setBackgroundColor(color)
        binding.tabLayout.setBackgroundColor(color)
    }

    /**
     * The saved state takes priority, then the arguments, then OVERVIEW. For example, a
     * newReturnedOrdersInstance fragment where the user switched to RETURNABLE comes back on
     * RETURNABLE after recreation. API 33 and above use the typed getSerializable overload.
     */
    private fun readSelectedPage(savedInstanceState: Bundle?, arguments: Bundle): OrderPage {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> savedInstanceState?.getSerializable(ARG_SELECTED_ORDER_PAGE, OrderPage::class.java)
            else -> savedInstanceState?.getSerializable(ARG_SELECTED_ORDER_PAGE)
        } as? OrderPage
            ?: when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arguments.getSerializable(ARG_SELECTED_ORDER_PAGE, OrderPage::class.java) ?: OrderPage.OVERVIEW
                else -> (arguments.getSerializable(ARG_SELECTED_ORDER_PAGE) as? OrderPage) ?: OrderPage.OVERVIEW
            }
    }

    private fun navigateBack(view: View) {
        // The toolbar navigation click goes through the same back dispatch as the system back
        // button.
        dispatchFragmentBackPress()
    }

    private fun setupViewPager(savedInstanceState: Bundle?) {
        binding.viewPager.offscreenPageLimit = 2

        // The adapter and the tab listener both index the same pages list, so a tab position maps
        // to the page at that index.
        binding.viewPager.adapter = OrderPagerAdapter(requireContext(), childFragmentManager, pages)

        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener { tab -> viewModel.selectPage(pages[tab.position]) })

        val orderPage = readSelectedPage(savedInstanceState, requireArguments())
        viewModel.selectPage(orderPage)
        // indexOf gives -1 when the restored page is not in pages.
        binding.viewPager.currentItem = pages.indexOf(orderPage)
    }
}
