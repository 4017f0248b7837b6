package com.evsazo.shop.simple.storefront

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.priratro.mapping.SimplePageViewModel
import storefront.StorefrontViewModel

@AndroidEntryPoint
class StorefrontFragment : Hilt_StorefrontFragment() {

    override val title: String get() = screenName
    override val debugInfo: Map<String, String> get() {
        // If arguments or the key is missing, toString on the null gives the text "null", so the
        // map always holds this key.
        return mapOf(
            "storefrontId" to arguments?.getString(ARG_STOREFRONT_DETAILS_ID).toString()
        )
    }

    override fun adobeState(): String = pageType
    private val screenName = "Storefront"
    private val pageType = "Storefront"

    /**
     * The ViewModel used to drive the UI
     **/
    private val viewModel by viewModels<StorefrontViewModel>()
    override val shopViewModel: SimplePageViewModel get() = viewModel

    /**
     * Companion object to hold static constants and factory methods
     **/
    companion object {
        /**
         * Argument key for the storefront ID to view.
         **/
        private const val ARG_STOREFRONT_DETAILS_ID = "ARG_STOREFRONT_DETAILS_ID"

        /**
         * Factory method for the fragment
         **/
        fun newInstance(ownerName: String): StorefrontFragment {
            return StorefrontFragment().apply {
                // Stored in arguments so Android restores it when it recreates the fragment;
                // getDebugInfo reads it back under this same key.
                arguments = bundleOf(ARG_STOREFRONT_DETAILS_ID to ownerName)
            }
        }
    }
}
