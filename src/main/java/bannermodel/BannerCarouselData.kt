package bannermodel

import app.compose.tooling.ColorState
import evbedor.EvbeDorData

/** A banner carousel's frame: how many banners it holds, its background and its header. */
data class BannerCarouselData(
    val itemCount: Int,
    val backgroundColor: ColorState?,
    val header: EvbeDorData,
)
