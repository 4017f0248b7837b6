package advertisement

import app.url.UrlEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The display ads of a product list: loaded per ad position, their impression, view and click
 * reports, and the links their clicks open.
 */
interface ProductListAdvertisementViewModel {
    val urlEvents: Flow<UrlEvent>

    /** Loaded ads by ad position id; null where a position has no ad. */
    val loadedAdvertisementsFlow: StateFlow<Map<String, Advertisement?>>

    fun loadAdvertisement(adRequest: AdvertisementRequest)

    fun clear()

    fun onImpression(advertisement: Advertisement)

    fun onVisible(advertisement: Advertisement)

    fun onClick(advertisement: Advertisement)
}
