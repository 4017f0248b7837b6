/*
 * Image card payload: a BannerItem plus optional click and in-view events, both forwarded by
 * BannerComponent.
 */
package app.banner2

import com.evsazo.sdui.client.model.Event
import bannermodel.BannerItem

data class ImageCardComponentData(
    val data: BannerItem,
    override val onClick: Event?,
    override val inView: Event?
) : BannerData(onClick, inView)
