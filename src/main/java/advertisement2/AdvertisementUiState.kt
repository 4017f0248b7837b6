/*
 * Models one ad position's display: Initial triggers an ad request, Shown renders its banner,
 * Hidden renders nothing.
 */
package advertisement2

import advertisement.Advertisement as Advertisement2
import bannermodel.BannerItem

sealed class AdvertisementUiState {
    data object Initial: AdvertisementUiState()
    data class Shown(val advertisement: Advertisement2, val data: BannerItem): AdvertisementUiState()
    data object Hidden: AdvertisementUiState()
}
