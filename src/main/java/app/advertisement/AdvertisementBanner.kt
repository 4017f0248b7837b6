package app.advertisement

import advertisement.AdvertisementComponent
import app.search.BannerItem

/**
 * A display advertisement placed in a product list.
 */
data class AdvertisementBanner(val placement: AdvertisementComponent) : BannerItem
