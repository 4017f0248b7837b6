/*
 * Builds a brand screen keyed only by brand id: newInstance stores the id in the arguments bundle,
 * the fragment-scoped BrandPageViewModel is exposed as shopViewModel, and debugInfo echoes the
 * stored id.
 */
package com.evsazo.shop.simple.brand

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import brandpage.BrandPageViewModel
import app.priratro.mapping.SimplePageViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BrandPageFragment : Hilt_BrandPageFragment() {

    private val viewModel: BrandPageViewModel by viewModels()

    override val title get() = "BrandPage"
    override fun adobeState() = "BrandPage"

    override val shopViewModel: SimplePageViewModel get() = viewModel

    override val debugInfo get() = mapOf(
        "brandId" to arguments?.getString("brandId").toString(),
    )

    companion object {
        fun newInstance(brandId: String): Fragment {
            return BrandPageFragment().apply {
                // The key must match the one debugInfo reads, or debugInfo reports "null".
                arguments = bundleOf(
                    "brandId" to brandId
                )
            }
        }
    }
}
