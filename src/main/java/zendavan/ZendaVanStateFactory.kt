/*
 * Builds the brand-video VideoState from a FendeTia. It returns null when there is no input, no
 * videos or the brand-video flag is off. It returns a carousel when there are several videos and
 * the experiment is on, otherwise a single video. Each video becomes a ZendaVanState whose
 * callbacks are data-class wrappers, so states rebuilt from the same inputs compare equal.
 */
package zendavan

import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import experimentkeys.ExperimentKey
import app.analytics.adobe.AdobeAnalyticsAction
import app.fendetia.FendeTia
import app.product.media.VideoMedia
import app.settings5.Experiments
import ui.state.VideoState
import ui.state.VideoState.CarouselVideoState
import ui.state.VideoState.SingleVideoState

class ZendaVanStateFactory(
    private val featureFlags: FeatureFlags,
    private val experiments: Experiments
) {

    val isEnabled: Boolean
        get() = featureFlags.isEnabled(Feature.PDP_BRAND_VIDEO)

    val isExperimentEnabled: Boolean
        get() = experiments.isEnabled(ExperimentKey.BV_3_VIDEOS_CAROUSEL)

    fun create(
        fendeTia: FendeTia?,
        onPlayClick: (VideoMedia) -> Unit,
        onView: (() -> Unit)?,
        onVideoView: (AdobeAnalyticsAction) -> Unit
    ): VideoState? {
        return if (fendeTia != null && fendeTia.videos.isNotEmpty() && isEnabled) {
            // For example, three videos with the experiment off yield a single state that shows
            // only the first video.
            if (fendeTia.videos.size > 1 && isExperimentEnabled) {
                createCarousel(fendeTia, onPlayClick, onView, onVideoView)
            } else {
                createSingle(fendeTia, onPlayClick, onView, onVideoView)
            }
        } else {
            null
        }
    }

    private fun createCarousel(
        fendeTia: FendeTia,
        onPlayClick: (VideoMedia) -> Unit,
        onView: (() -> Unit)?,
        onVideoView: (AdobeAnalyticsAction) -> Unit
    ): CarouselVideoState {
        // Entries that are not VideoMedia are dropped before indexing, so indices count only
        // videos: for [video, other, video] the indices are 0 and 1.
        val videos = fendeTia.videos.filterIsInstance<VideoMedia>().mapIndexed { index, video ->
            createState(
                video, index, onPlayClick,
                video.viewMeasurement?.let { OnVideoView(it, onVideoView) }
            )
        }
        return CarouselVideoState(
            title = fendeTia.title,
            videos = videos,
            onView = onView
        )
    }

    private fun createSingle(
        fendeTia: FendeTia,
        onPlayClick: (VideoMedia) -> Unit,
        onView: (() -> Unit)?,
        onVideoView: (AdobeAnalyticsAction) -> Unit
    ): SingleVideoState {
        // Unlike the carousel path, no filtering happens here: the first entry is cast, which
        // throws ClassCastException if it is not VideoMedia.
        val video = fendeTia.videos.first() as VideoMedia
        // A view callback exists only when the video carries a view measurement; otherwise
        // onInView is null.
        val state = createState(
            video, 0, onPlayClick,
            video.viewMeasurement?.let { OnVideoView(it, onVideoView) }
        )
        return SingleVideoState(
            title = fendeTia.title,
            video = state,
            onView = onView
        )
    }

    /**
     * The index is stored as given, and the thumbnail and M2 id pass through unchanged and may be
     * null.
     */
    private fun createState(
        video: VideoMedia,
        index: Int,
        onPlayClick: (VideoMedia) -> Unit,
        onInView: (() -> Unit)?
    ) = ZendaVanState(
        index = index,
        videoUrl = video.videoUrl,
        thumbnailUrl = video.imageUrl,
        m2Id = video.m2Id,
        onPlayClick = OnPlayClick(video, onPlayClick),
        onInView = onInView
    )

    /**
     * As data classes, two instances built from the same video and the same callback reference
     * compare equal, which keeps ZendaVanState equality stable.
     */
    data class OnPlayClick(
        private val video: VideoMedia,
        private val onPlayClick: (VideoMedia) -> Unit
    ) : () -> Unit {
        fun play() {
            onPlayClick(video)
        }

        override fun invoke() {
            play()
        }
    }

    /**
     * Like OnPlayClick, this binds the view measurement to its callback as a no-argument function
     * with value equality.
     */
    data class OnVideoView(
        private val measurement: AdobeAnalyticsAction,
        private val onVideoView: (AdobeAnalyticsAction) -> Unit
    ) : () -> Unit {
        fun onView() {
            onVideoView(measurement)
        }

        override fun invoke() {
            onView()
        }
    }
}
