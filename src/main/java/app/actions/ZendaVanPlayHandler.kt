package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import media.Video

/**
 * Exposes onZendaVanPlayClicked as a (Video) -> Unit callback; the video is forwarded unchanged.
 */
internal class ZendaVanPlayHandler(private val viewModel: ProductDetailViewModel) : Function1<Video, Unit> {
    fun invokeTarget(video: Video) {
        viewModel.onZendaVanPlayClicked(video)
    }

    override fun invoke(video: Video) {
        invokeTarget(video)
    }
}
