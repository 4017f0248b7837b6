package advertisement

/**
 * Loads the display ad for an ad position; null when there is none. The click callback gets the
 * ad's destination address.
 */
interface AdvertisementRepository {
    suspend fun fetch(request: AdvertisementRequest, onClick: (url: String) -> Unit): Advertisement?
}
