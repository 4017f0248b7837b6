/*
 * Main banner payload, whose image URL clicks BannerComponent rewires into navigation events, plus
 * optional click and in-view events.
 */
package app.banner2

import com.evsazo.sdui.client.model.Event
import mainbannermodel.BannerContent

data class MainBannerComponentData(
    val data: BannerContent,
    override val onClick: Event?,
    override val inView: Event?
) : BannerData(onClick, inView)
