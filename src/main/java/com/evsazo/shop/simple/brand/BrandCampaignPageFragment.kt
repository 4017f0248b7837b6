/*
 * Builds a brand campaign screen from a brand id and campaign name: newInstance stores both in the
 * arguments bundle, the fragment-scoped BrandCampaignPageViewModel is exposed as shopViewModel,
 * and debugInfo reads the same two keys back.
 */
package com.evsazo.shop.simple.brand

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import brandpage.BrandCampaignPageViewModel
import app.priratro.mapping.SimplePageViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BrandCampaignPageFragment : Hilt_BrandCampaignPageFragment() {

    private val viewModel: BrandCampaignPageViewModel by viewModels()

    override val title get() = "BrandCampaign"
    override fun adobeState() = "BrandCampaign"

    override val shopViewModel: SimplePageViewModel get() = viewModel

    /**
     * If the bundle or a key is absent, toString() on the null result yields the text "null"
     * rather than failing.
     */
    override val debugInfo get() = mapOf(
        "brandId" to arguments?.getString("brandId").toString(),
        "campaignName" to arguments?.getString("campaignName").toString(),
    )

    companion object {
        fun newInstance(brandId: String, campaignName: String): Fragment {
            return BrandCampaignPageFragment().apply {
                arguments = bundleOf(
                    "brandId" to brandId,
                    "campaignName" to campaignName
                )
            }
        }
    }
}
