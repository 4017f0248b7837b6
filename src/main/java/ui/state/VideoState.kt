package ui.state

import zendavan.ZendaVanState

// The base class keeps its own copy of the view callback passed in by each subclass.
sealed class VideoState(private val onViewCallback: (() -> Unit)?) : ViewState() {
    /**
     * Each subclass passes this same value to the base constructor, so both references point to
     * one callback.
     */
    abstract val onView: (() -> Unit)?

    data class SingleVideoState(
        override val onView: (() -> Unit)?,
        val title: String,
        val video: ZendaVanState,
    ) : VideoState(onView)

    data class CarouselVideoState(
        override val onView: (() -> Unit)?,
        val title: String,
        val videos: List<ZendaVanState>
    ) : VideoState(onView)
}
