/*
 * Small card payload: a SmallCardItem, not a BannerItem, plus optional click and in-view events.
 */
package app.banner2

import com.evsazo.sdui.client.model.Event
import bannermodel.SmallCardItem

data class SmallCardComponentData(
    val data: SmallCardItem,
    override val onClick: Event?,
    override val inView: Event?
) : BannerData(onClick, inView)
