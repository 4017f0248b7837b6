/*
 * Hosts the Compose conditions screen inside a themed container and turns item clicks into calls
 * on the injected TermsNavigation router. Page-view tracking is registered in onCreate under
 * "Conditions". A ScreenLifecycleObserver is attached to each new view lifecycle in onViewCreated.
 * The back button appears only when the parent fragment manager has entries on its back stack.
 */
package com.evsazo.shop.settings.conditions.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.evsazo.shop.features.FeatureFlags
import app.settings.conditions.ConditionsItem as Condition
import app.settings.conditions.ConditionsScreen
import javax.inject.Inject
import navigation.navigateBack
import observer.ScreenLifecycleObserver
import observer.screenOf
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import terms.TermsNavigation
import app.theme.ThemedContainer

class ConditionsFragment : Hilt_ConditionsFragment(), PageInfoProvider {

    @Inject lateinit var conditionsRouter: TermsNavigation
    @Inject lateinit var pageViewTracker: PageTracker
    @Inject lateinit var featureFlags: FeatureFlags

    val trackingName: String = "Conditions"

    override val pageName: String = "Conditions"

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so tracking is set up once per fragment instance rather than
        // once per view.
        trackFragmentPageViews { pageViewTracker.trackFragment(this, "Conditions") }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContainer {
                    // backStackEntryCount is a plain property read, not Compose state, so a later
                    // change to the back stack does not by itself update whether the button shows.
                    ConditionsScreen(
                        onSettingsItemClicked = ::handleCondition,
                        showBackButton = parentFragmentManager.backStackEntryCount > 0,
                        onBackPressed = this@ConditionsFragment::navigateBack,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, not the fragment's, so each recreated view gets its own
        // observer, and that observer ends with the view.
        viewLifecycleOwner.lifecycle.addObserver(ScreenLifecycleObserver(screenOf(this)))
    }

    private fun handleCondition(condition: Condition) {
        // Only three items lead anywhere; any other Condition value is ignored.
        when (condition) {
            Condition.TERMS_AND_CONDITIONS -> conditionsRouter.openTermsAndConditions()
            Condition.ORDER_SAFELY -> conditionsRouter.openSafeOrderTerms()
            Condition.PRIVACY -> conditionsRouter.openPrivacyPolicy()
            else -> {
                // Do nothing
            }
        }
    }
}
