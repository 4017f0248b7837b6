// Stands in for the ad server's display-ad loading (Google Ad Manager): no ad server, so every ad
// position stays empty.
package advertisement

class NoAdvertisementRepository : AdvertisementRepository {
    override suspend fun fetch(request: AdvertisementRequest, onClick: (url: String) -> Unit): Advertisement? = null
}
