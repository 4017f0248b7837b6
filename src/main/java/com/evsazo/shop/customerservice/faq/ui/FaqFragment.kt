/*
 * Shows FAQ topics in a Compose screen and opens a tapped topic's URL through the injected web
 * page router. newInstance converts a Faq into FaqViewData and stores it in the arguments under
 * ARG_ALL_FAQ, where viewData reads it back on first use. onCreate hooks up page view tracking,
 * and onViewCreated adds a back press callback to the activity dispatcher.
 */
package com.evsazo.shop.customerservice.faq.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import cg.BackPressCallback
import cg.BackPressOwner
import dagger.hilt.android.AndroidEntryPoint
import navigation.navigateBack
import faq.Faq
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import faq.FaqViewData
import faq.toFaqViewData
import webpage.WebPageNavigation
import hk.FaqScreen
import javax.inject.Inject
import app.theme.ThemedContainer

@AndroidEntryPoint
class FaqFragment : Hilt_FaqFragment(), PageInfoProvider {

    /**
     * Hilt injects both fields when the fragment attaches, so they are set before onCreate and the
     * click handler use them.
     */
    @Inject lateinit var router: WebPageNavigation
    @Inject lateinit var pageViewTracker: PageTracker

    override val pageName = "Faq"
    private val pageSection = "Faq"

    /**
     * Read only on first access, inside composition; the non-null cast throws if the fragment has
     * no ARG_ALL_FAQ argument, as happens when it is built without newInstance.
     */
    private val viewData: FaqViewData by lazy {
        arguments?.get("ARG_ALL_FAQ") as FaqViewData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Page views are reported under pageName, which pageName() also returns.
        trackFragmentPageViews {
            pageViewTracker.trackFragment(this, pageName)
        }
    }

    override fun pageName(): String {
        return pageName
    }

    override fun pageSection(): String {
        return pageSection
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext())
            .apply {
                setContent {
                    ThemedContainer {
                        // Tapping a topic opens its url as a web page; the back action calls
                        // navigateBack on this fragment.
                        FaqScreen(
                            items = viewData.topics,
                            title = viewData.title,
                            onClick = { item -> router.openWebPage(item.url) },
                            onBackClick = this@FaqFragment::navigateBack
                        )
                    }
                }
            }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        requireActivity().onBackPressedDispatcher.addCallback(
            BackPressCallback(BackPressOwner.owner(this))
        )
    }

    companion object {
        /**
         * The key here must match the one viewData reads, or viewData fails on first use.
         */
        fun newInstance(faq: Faq): FaqFragment = FaqFragment().apply {
            arguments = bundleOf(
                "ARG_ALL_FAQ" to toFaqViewData(faq)
            )
        }
    }
}
