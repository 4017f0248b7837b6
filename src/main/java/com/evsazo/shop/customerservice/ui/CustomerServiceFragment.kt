/*
 * Hosts the customer service Compose screen and routes view-model events to the injected router.
 * On creation it reports page views. Its view is a ComposeView that renders CustomerServiceScreen,
 * with chat history gated by a feature flag and back navigating out. Once the view exists, it may
 * ask the view model to open the chat from the arguments, attaches a screen lifecycle observer,
 * and observes events, mapping each to one router call.
 */
package com.evsazo.shop.customerservice.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import app.analytics.adobe.pageTypeParams
import navigation.navigateBack
import observer.ScreenLifecycleObserver
import observer.screenOf
import app.theme.ThemedContainer
import customerservice.CustomerServiceView
import screen.CustomerServiceScreen
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import javax.inject.Inject

class CustomerServiceFragment : Hilt_CustomerServiceFragment(), PageInfoProvider {

    override fun adobeState(): String = "ServiceAndContact"
    override fun firebaseName(): String = "ServiceAndContact"
    override fun airshipName(): String = "CustomerService"

    override fun adobeContextData(): Map<String, String?> = pageTypeParams("customer service")

    @Inject
    lateinit var serviceAndContactRouter: CustomerServiceView

    @Inject
    lateinit var pageViewTracker: PageTracker

    @Inject
    lateinit var featureFlags: FeatureFlags

    /**
     * viewModels() scopes this to the fragment, so the loaded FAQ state survives view recreation
     * but not the fragment itself.
     */
    private val viewModel: CustomerServiceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked under the same name as adobeState and firebaseName; keep them in step when renaming.
        trackFragmentPageViews { pageViewTracker.trackFragment(this, "ServiceAndContact") }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // The chat history flag is read inside the composition, not once when the fragment is
        // created.
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContainer {
                    CustomerServiceScreen(
                        viewModel = viewModel,
                        isChatHistoryEnabled = featureFlags.isEnabled(Feature.CUSTOMER_SERVICE_CHAT_HISTORY),
                        onBackClick = { navigateBack() },
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Open the chat only once when requested through the arguments
        arguments?.let { args ->
            if (args.getBoolean("ARGS_OPEN_CHAT")) {
                viewModel.openChat()
                // Removing the key keeps a recreated view of the same fragment from calling
                // openChat a second time.
                args.remove("ARGS_OPEN_CHAT")
            }
        }

        // Both the lifecycle observer and the event subscription are tied to the view lifecycle,
        // so they are dropped with the view and added again for the next one.
        viewLifecycleOwner.lifecycle.addObserver(ScreenLifecycleObserver(screenOf(this)))
        viewModel.events.observe(viewLifecycleOwner) { onFaqEvent(it) }
    }

    private fun onFaqEvent(event: CustomerServiceEvent) {
        when (event) {
            is CustomerServiceEvent.ShowContact -> serviceAndContactRouter.showContact(event.contact)
            is CustomerServiceEvent.ShowError -> serviceAndContactRouter.showError(event.message)
            // The chat URL comes from the fragment arguments and is null when absent, as with a
            // fragment built by newInstance.
            CustomerServiceEvent.OpenChat -> serviceAndContactRouter.showSubject(
                arguments?.getString("GO_TO_CHAT_URL")
            )
            CustomerServiceEvent.Close -> serviceAndContactRouter.close()
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments, so neither ARGS_OPEN_CHAT nor GO_TO_CHAT_URL is
         * set.
         */
        fun newInstance() = CustomerServiceFragment()
    }
}
