/*
 * Holds one track's optional title together with its track number.
 */
package com.evsazo.shop.product.detail.data.tracklist

data class Track(
    val title: String?,
    val trackNumber: Int
)
