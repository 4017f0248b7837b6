/*
 * Groups a list of discs with a required summary and an optional title.
 */
package com.evsazo.shop.product.detail.data.tracklist

data class TrackList(
    val discs: List<TrackListDisc>,
    val summary: String,
    val title: String?
)
