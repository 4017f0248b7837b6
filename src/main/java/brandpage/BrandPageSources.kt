/*
 * Page sources that turn a fragment's saved state into a BrandPageService call. Each load reads
 * the required route arguments, then the optional navigation data (m2 hook, referrer and its URL),
 * and sends them as headers.
 */
package brandpage

import androidx.lifecycle.SavedStateHandle
import app.navigation6.fromSavedStateHandle
import app.priratro.client.PageSource
import com.evsazo.sdui.client.model.Page

/**
 * A brand's page: the brand is the fragment's "brandId" argument.
 */
internal class BrandPageSource(private val service: BrandPageService) : PageSource {

    /**
     * Throws IllegalArgumentException when savedState is null or has no "brandId". A missing
     * navigation record only drops the optional headers.
     */
    override suspend fun load(savedState: SavedStateHandle?): Page {
        // The referrer's referrer goes in the Referrer header and its toUrl in the Resource
        // header. When any link in the chain is null, that header is sent as null and so omitted.
        return service.fetchBrandPage(
            brandId = requireNotNull(savedState?.get<String>("brandId")),
            m2HookId = savedState.fromSavedStateHandle()?.m2HookId,
            referrer = savedState.fromSavedStateHandle()?.referrer?.referrer,
            resource = savedState.fromSavedStateHandle()?.referrer?.toUrl
        )
    }
}

/**
 * A brand's campaign page: the fragment's "brandId" and "campaignName" arguments.
 */
internal class BrandCampaignPageSource(private val service: BrandPageService) : PageSource {

    /**
     * Like BrandPageSource.load, but also requires "campaignName"; either argument missing throws
     * before any request is made.
     */
    override suspend fun load(savedState: SavedStateHandle?): Page {
        return service.fetchBrandCampaignPage(
            brandId = requireNotNull(savedState?.get<String>("brandId")),
            campaignName = requireNotNull(savedState?.get<String>("campaignName")),
            m2HookId = savedState.fromSavedStateHandle()?.m2HookId,
            referrer = savedState.fromSavedStateHandle()?.referrer?.referrer,
            resource = savedState.fromSavedStateHandle()?.referrer?.toUrl
        )
    }
}
