/*
 * Pairs a required disc title with the list of tracks on that disc.
 */
package com.evsazo.shop.product.detail.data.tracklist

data class TrackListDisc(
    val title: String,
    val track: List<Track>
)
