package app.simple.home

import androidx.lifecycle.SavedStateHandle
import app.navigation6.fromSavedStateHandle
import app.priratro.client.PageSource
import com.evsazo.sdui.client.model.Page

/**
 * Page data source for the home page.
 * @param simpleHomeRetrofitService The retrofit service for fetching home page data.
 */
internal class HomePageSource(private val simpleHomeRetrofitService: HomeRetrofitService) : PageSource {

    override suspend fun load(savedState: SavedStateHandle?): Page {
        // When a saved-state value is null, Retrofit sends the request without that header.
        return simpleHomeRetrofitService.fetchHomePage(
            m2HookId = savedState?.fromSavedStateHandle()?.m2HookId,
            referrer = savedState?.fromSavedStateHandle()?.referrer?.referrer,
            resource = savedState?.fromSavedStateHandle()?.referrer?.toUrl
        )
    }
}
