package com.evsazo.shop.simple.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.page.LoadingOptions
import app.simple.home.SimpleHomeComposables
import app.simple.home.SimpleHomeViewModel

@AndroidEntryPoint
class SimpleHomeFragment : Hilt_SimpleHomeFragment() {

    override fun getStateHolder(): LoadingOptions = stateHolder
    override fun getTitle(): String = screenName
    override fun getAnalyticsName(): String = analyticsName
    override fun getPageType(): String = pageType

    private val viewModel by viewModels<SimpleHomeViewModel>()
    override fun getShopViewModel() = viewModel

    companion object {
        fun newInstance(): Fragment {
            return SimpleHomeFragment()
        }
    }

    /**
     * Created once per fragment instance; getStateHolder returns this same object on each call.
     */
    private val stateHolder =
        LoadingOptions(withAddress = false, getHomeLambda = SimpleHomeComposables.instance.getHomeLambda())
    /**
     * The title and analytics name are separate values that are both "Home" now; changing one
     * leaves the other as it is.
     */
    private val screenName = "Home"
    private val analyticsName = "Home"
    private val pageType = "MHP"
}
