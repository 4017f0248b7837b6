package com.evsazo.sdui.client.model

/**
 * Video data with required url, autoplay flag and thumbnail, plus an optional title and play
 * event.
 */
public data class VideoComponent(
    val url: String,
    val autoPlay: Boolean,
    val thumbnail: Image,
    val title: String? = null,
    val onPlay: Event? = null,
)
