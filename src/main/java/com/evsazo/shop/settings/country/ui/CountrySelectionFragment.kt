/*
 * Shows the Compose country selection screen, backed by a CountrySelectViewModel scoped to this
 * fragment. Two LiveData events from that view model drive navigation: success pops back, and an
 * error opens a bottom sheet. The fragment reports "CountrySelection" as its page name and
 * tracking name, and supplies the "account" page type as Adobe context data.
 */
package com.evsazo.shop.settings.country.ui

import app.analytics.adobe.pageTypeParams
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import bottomsheet.showBottomSheet
import country.BottomSheetUi
import app.country.CountrySelectViewModel
import app.countryselection.CountrySelectionScreen
import javax.inject.Inject
import navigation.navigateBack
import observer.ScreenLifecycleObserver
import observer.screenOf
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import app.theme.ThemedContainer

class CountrySelectionFragment : Hilt_CountrySelectionFragment(), PageInfoProvider {
    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * and is shared by the screen and the event observers.
     */
    private val viewModel: CountrySelectViewModel by viewModels()

    @Inject lateinit var pageViewTracker: PageTracker

    override fun airshipName(): String = "CountrySelection"

    override val pageName: String = "CountrySelection"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance, in onCreate rather than in view creation.
        trackFragmentPageViews { pageViewTracker.trackFragment(this, "CountrySelection") }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContainer {
                    CountrySelectionScreen(
                        viewModel = viewModel,
                        onBackPressed = this@CountrySelectionFragment::navigateBack,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(ScreenLifecycleObserver(screenOf(this)))

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and avoids
        // stacking observers when the view is recreated.
        viewModel.successEvent.observe(viewLifecycleOwner) {
            navigateBack()
        }

        // Any error event opens the bottom sheet instead of leaving the page.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            openCountryPage()
        }
    }

    override fun adobeContextData(): Map<String, String?> = pageTypeParams("account")

    private fun openCountryPage() {
        // Needs an attached context, because requireContext throws once the fragment is detached.
        showBottomSheet(
            requireContext(),
            BottomSheetUi,
        )
    }

    companion object {
        /**
         * Takes no arguments, so nothing goes into a bundle.
         */
        fun newInstance() = CountrySelectionFragment()
    }
}
