/*
 * Loads a storefront page by reading its id, the M2 hook id and the referrer from the saved state,
 * and sending them as the request's path and headers.
 */
package storefront

import androidx.lifecycle.SavedStateHandle
import app.navigation6.fromSavedStateHandle
import app.priratro.client.PageSource
import com.evsazo.sdui.client.model.Page

/**
 * Page data source for a storefront: the id is the fragment's ARG_STOREFRONT_DETAILS_ID argument.
 */
internal class StorefrontPageSource(private val service: StorefrontPageService) : PageSource {

    override suspend fun load(savedState: SavedStateHandle?): Page {
        // requireNotNull throws IllegalArgumentException before any request when the saved state
        // or its id is absent.
        val storefrontId = requireNotNull(savedState?.get<String>("ARG_STOREFRONT_DETAILS_ID"))
        return service.fetchStorefrontPage(
            storefrontId = storefrontId,
            m2HookId = savedState.fromSavedStateHandle()?.m2HookId,
            referrer = savedState.fromSavedStateHandle()?.referrer?.referrer,
            resource = savedState.fromSavedStateHandle()?.referrer?.toUrl
        )
    }
}
