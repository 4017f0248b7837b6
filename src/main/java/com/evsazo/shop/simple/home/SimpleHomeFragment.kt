/*
 * Describes the home screen to its Hilt-generated base class by supplying a title, analytics
 * names, a view model and loading options; the base class is what reads these overrides.
 */
package com.evsazo.shop.simple.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.page.LoadingOptions
import app.simple.home.SimpleHomeComposables
import app.simple.home.SimpleHomeViewModel
import app.priratro.mapping.SimplePageViewModel

@AndroidEntryPoint
class SimpleHomeFragment : Hilt_SimpleHomeFragment() {

    override val title: String get() = screenName
    override fun firebaseName(): String = analyticsName
    override fun adobeState(): String = pageType

    private val viewModel by viewModels<SimpleHomeViewModel>()
    /**
     * Gives the base class the lazily created home view model under the shared SimplePageViewModel
     * type.
     */
    override val shopViewModel: SimplePageViewModel get() = viewModel

    companion object {
        fun newInstance(): Fragment {
            return SimpleHomeFragment()
        }
    }

    /**
     * Loads without a top bar and shows the home composable lambda as the shimmer placeholder.
     */
    override val stateHolder =
        LoadingOptions(showTopBar = false, shimmerPage = SimpleHomeComposables.homeLambda)
    private val screenName = "Home"
    private val analyticsName = "Home"
    private val pageType = "MHP"
}
