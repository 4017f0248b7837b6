/*
 * Exposes onVideoClick as a (Video) -> Unit callback; invoke forwards the video unchanged through
 * invokeTarget.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import media.Video

internal class VideoClickHandler(private val viewModel: ProductDetailViewModel) : Function1<Video, Unit> {
    fun invokeTarget(video: Video) {
        viewModel.onVideoClick(video)
    }

    override fun invoke(video: Video) {
        invokeTarget(video)
    }
}
