/*
 * Simple banner payload, the only variant with a separate button event, plus optional click and
 * in-view events.
 */
package app.banner2

import com.evsazo.sdui.client.model.Event
import bannermodel.BannerItem

data class SimpleBannerComponentData(
    val data: BannerItem,
    val onButtonClick: Event?,
    override val onClick: Event?,
    override val inView: Event?
): BannerData(onClick, inView)
