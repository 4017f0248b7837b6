/*
 * Immutable brand banner shown as a BannerItem: a logo, title and subtitle with separate light and
 * dark color strings, an image, a link and optional M2 data.
 */
package app.brand.banner

import app.search.BannerItem
import com.evsazo.shop.analytics.m2.network.response.M2Response

public data class QualeZa(
    val brandName: String,
    val logoUrl: String,
    val title: String,
    val titleColorLight: String,
    val titleColorDark: String,
    val subtitle: String,
    val subtitleColorLight: String,
    val subtitleColorDark: String,
    val backgroundColorLight: String,
    val backgroundColorDark: String,
    val imageUrl: String,
    val linkUrl: String,
    val m2: M2Response?
) : BannerItem
